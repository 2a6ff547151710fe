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
 * Contract for a tag search screen. It has separate TagFlowLayouts for tags, hot tags and history,
 * plus a ListView and an empty layout.
 */
public interface TagSearchView {

    LinearLayout getClearLayout();

    TextView getClearText();

    LinearLayout getHistoryLayout();

    LinearLayout getHotLayout();

    Activity getActivity();

    Intent getIntent();

    CleanableEditText getSearchEdit();

    LinearLayout getBackLayout();

    LinearLayout getSearchLayout();

    TagFlowLayout getTagLayout();

    TagFlowLayout getHotTagLayout();

    TagFlowLayout getHistoryTagLayout();

    LinearLayout getContentLayout();

    RelativeLayout getEmptyLayout();

    ListView getListView();
}
