package com.brivarix.shoppingguide.ui.activity;

import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.brivarix.shoppingguide.ui.activity.base.TabPagerActivity;

/**
 * The discount screen: one DiscountListFragment per category. A page asks a new instance of this
 * class for the float views, so the getters hand out those of the screen that is shown.
 */
public class DiscountActivity extends TabPagerActivity {

    public RelativeLayout getHeaderLayout() {
        return relativeFloatBtn;
    }

    public LinearLayout getTabLayout() {
        return linearFloatBtnNum;
    }

    public LinearLayout getFooterLayout() {
        return linearFloatBtnToTop;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
    }
}
