package com.brivarix.shoppingguide.util.system;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

/**
 * Shows or hides the soft keyboard of an edit box.
 */
public class KeyboardUtils {

    /**
     * show 1 focuses the box and shows the keyboard; any other value (0) hides it.
     */
    public static void switchSoftInput(EditText editText, int show) {
        InputMethodManager imm = (InputMethodManager) editText.getContext()
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        if (show == 1) {
            editText.requestFocus();
            imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
        } else {
            imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
        }
    }
}
