package com.brivarix.shoppingguide.ui.fragment.contract;

import android.app.Activity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brivarix.shoppingguide.ui.widget.CleanableEditText;

/**
 * Contract for a search bar: keyword background and text, editable search field and right layout.
 */
public interface SearchInputView {

    LinearLayout getSearchTvBackLayout();

    Activity getActivity();

    CleanableEditText getSearchEdit();

    LinearLayout getRightLayout();

    TextView getKeywordView();
}
