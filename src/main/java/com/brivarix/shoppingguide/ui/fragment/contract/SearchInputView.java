package com.brivarix.shoppingguide.ui.fragment.contract;

import android.app.Activity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brivarix.shoppingguide.ui.widget.CleanableEditText;

/**
 * Contract for a search bar: back layout, editable search field, right layout and search button.
 */
public interface SearchInputView {

    LinearLayout getBackLayout();

    Activity getActivity();

    CleanableEditText getSearchEdit();

    LinearLayout getRightLayout();

    TextView getSearchButton();
}
