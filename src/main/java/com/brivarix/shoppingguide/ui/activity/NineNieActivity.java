package com.brivarix.shoppingguide.ui.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brivarix.shoppingguide.ui.activity.base.TabPagerActivity;
import com.brivarix.shoppingguide.ui.fragment.CategoryFragment;
import com.brivarix.shoppingguide.ui.fragment.CommonCategoryListFragment;

import java.util.Map;

/**
 * The 9.9 screen: one page per 9.9 tag, CategoryFragment first and a CommonCategoryListFragment
 * for each further tag. The pages share its float-button group through the static getters.
 */
public class NineNieActivity extends TabPagerActivity {

    public static RelativeLayout getRelativeFloatBtn() {
        return relativeFloatBtn;
    }

    public static LinearLayout getLinearFloatBtnNum() {
        return linearFloatBtnNum;
    }

    public static TextView getTvFloatBtnNumCurrent() {
        return tvFloatBtnNumCurrent;
    }

    public static TextView getTvFloatBtnNumTotal() {
        return tvFloatBtnNumTotal;
    }

    public static LinearLayout getLinearFloatBtnToTop() {
        return linearFloatBtnToTop;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        loadTabs("nine/tags");
    }

    @Override
    protected Fragment createPage(Map<String, String> tab, int position) {
        // The first tag gets a CategoryFragment, which has no newInstance and reads "categoryTag".
        if (position == 0) {
            Bundle args = new Bundle();
            args.putString("categoryTag", tab.get("tag"));
            CategoryFragment first = new CategoryFragment();
            first.setArguments(args);
            return first;
        }
        return CommonCategoryListFragment.newInstance(tab.get("tag"));
    }
}
