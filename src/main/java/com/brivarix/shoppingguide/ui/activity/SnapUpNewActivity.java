package com.brivarix.shoppingguide.ui.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brivarix.shoppingguide.ui.activity.base.TabPagerActivity;
import com.brivarix.shoppingguide.ui.fragment.SnapUpListFragment;

import java.util.Map;

/**
 * The snap-up ranking screen: one SnapUpListFragment per category. A page asks its host for the
 * float views.
 */
public class SnapUpNewActivity extends TabPagerActivity {

    public RelativeLayout getRushEmptyView() {
        return relativeFloatBtn;
    }

    public LinearLayout getEmptyListView() {
        return linearFloatBtnNum;
    }

    public TextView getTitleView() {
        return tvFloatBtnNumCurrent;
    }

    public TextView getSubtitleView() {
        return tvFloatBtnNumTotal;
    }

    public LinearLayout getBottomLayout() {
        return linearFloatBtnToTop;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        loadTabs("snap/categories");
    }

    @Override
    protected Fragment createPage(Map<String, String> tab, int position) {
        return SnapUpListFragment.newInstance(Integer.parseInt(tab.get("cid")));
    }
}
