/*
 * Builds one SnapUpListFragment per entry of the "snap/categories" route, passing the entry's
 * "cid" parsed as an int. The instance getters give pages the five float-button views, the current
 * and total counters among them.
 */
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

    /**
     * The views live in TabPagerActivity's static fields, which are set again by the screen that
     * last ran initViews or onResume.
     */
    public RelativeLayout getRelativeFloatBtn() {
        return relativeFloatBtn;
    }

    public LinearLayout getLinearFloatBtnNum() {
        return linearFloatBtnNum;
    }

    public TextView getTvFloatBtnNumCurrent() {
        return tvFloatBtnNumCurrent;
    }

    public TextView getTvFloatBtnNumTotal() {
        return tvFloatBtnNumTotal;
    }

    public LinearLayout getLinearFloatBtnToTop() {
        return linearFloatBtnToTop;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        loadTabs("snap/categories");
    }

    @Override
    protected Fragment createPage(Map<String, String> tab, int position) {
        // Integer.parseInt throws NumberFormatException when "cid" is absent or not a decimal
        // integer.
        return SnapUpListFragment.newInstance(Integer.parseInt(tab.get("cid")));
    }
}
