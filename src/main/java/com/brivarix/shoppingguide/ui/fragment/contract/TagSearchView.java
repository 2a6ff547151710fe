package com.brivarix.shoppingguide.ui.fragment.contract;

import android.app.Activity;
import android.content.Intent;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brivarix.shoppingguide.ui.widget.CleanableEditText;
import com.zhy.view.flowlayout.TagFlowLayout;

/**
 * Contract for a tag search screen. It has separate TagFlowLayouts for hot, category and history
 * tags, plus a ListView of words in its own layout.
 */
public interface TagSearchView {

    LinearLayout getClearLayout();

    TextView getKeywordView();

    LinearLayout getHistoryLayout();

    LinearLayout getHotLayout();

    Activity getActivity();

    Intent getIntent();

    CleanableEditText getSearchEdit();

    LinearLayout getSearchTvBackLayout();

    LinearLayout getSearchLayout();

    TagFlowLayout getHotTagLayout();

    TagFlowLayout getCategoryTagLayout();

    TagFlowLayout getHistoryTagLayout();

    LinearLayout getCategoryLayout();

    RelativeLayout getWordRelativeLayout();

    ListView getListView();
}
