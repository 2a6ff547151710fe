/*
 * Builds one DiscountListFragment per entry of the "discount/categories" route, passing the
 * entry's "cid" parsed as an int and its "banner" value. The getters give pages the float-button
 * views that TabPagerActivity keeps in static fields.
 */
package com.brivarix.shoppingguide.ui.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brivarix.shoppingguide.ui.activity.base.TabPagerActivity;
import com.brivarix.shoppingguide.ui.fragment.DiscountListFragment;

import java.util.Map;

/**
 * The discount screen: one DiscountListFragment per category. A page asks its host for the float
 * views.
 */
public class DiscountActivity extends TabPagerActivity {

    /**
     * The fields are static and are set again by whichever TabPagerActivity screen last ran
     * initViews or onResume, so these return that screen's views.
     */
    public RelativeLayout getRelativeFloatBtn() {
        return relativeFloatBtn;
    }

    public LinearLayout getLinearFloatBtnNum() {
        return linearFloatBtnNum;
    }

    public LinearLayout getLinearFloatBtnToTop() {
        return linearFloatBtnToTop;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        loadTabs("discount/categories");
    }

    @Override
    protected Fragment createPage(Map<String, String> tab, int position) {
        // Integer.parseInt throws NumberFormatException when "cid" is absent or not a decimal
        // integer.
        return DiscountListFragment.newInstance(Integer.parseInt(tab.get("cid")), tab.get("banner"));
    }
}
