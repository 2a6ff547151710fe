package com.brivarix.shoppingguide.ui.activity;

import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brivarix.shoppingguide.ui.activity.base.TabPagerActivity;

/**
 * The 9.9 screen: one page per 9.9 tag, CategoryFragment first and a CommonCategoryListFragment
 * for each further tag. The pages share its float-button group through the static getters.
 */
public class NineNieActivity extends TabPagerActivity {

    public static RelativeLayout getRelativeLayout() {
        return relativeFloatBtn;
    }

    public static LinearLayout getLinearLayout() {
        return linearFloatBtnNum;
    }

    public static TextView getTextView() {
        return tvFloatBtnNumCurrent;
    }

    public static TextView getSecondTextView() {
        return tvFloatBtnNumTotal;
    }

    public static LinearLayout getSecondLinearLayout() {
        return linearFloatBtnToTop;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
    }
}
