/*
 * Makes the two search pages when the activity is constructed, then hands them to
 * TabPagerActivity.setPages with a tab title from a string resource for each. The same page
 * objects stay in a field, so onRestart can reach them.
 */
package com.brivarix.shoppingguide.ui.activity;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.brivarix.shoppingguide.ui.activity.base.BaseActivity;
import com.brivarix.shoppingguide.ui.activity.base.TabPagerActivity;
import com.brivarix.shoppingguide.ui.fragment.base.BaseFragment;
import com.brivarix.shoppingguide.ui.fragment.search.AllSearchFragment;
import com.brivarix.shoppingguide.ui.fragment.search.DtkSearchFragment;
import com.brivarix.shoppingguide.ui.widget.tablayout.CustomTabLayout;
import com.dataoke.shoppingguide.app931985.R;

import java.util.Arrays;
import java.util.List;

/**
 * The search screen: a tab strip over two pages, the in-app search and the whole-web search. It
 * passes its onRestart on to both.
 */
public class SearchActivity extends BaseActivity {

    /**
     * The list order must match the order of the two titles in initData, because setPages pairs
     * titles and pages by position: in-app search first, whole-web search second.
     */
    private final List<BaseFragment> pages = Arrays.asList(
            DtkSearchFragment.newInstance("dtk"), AllSearchFragment.newInstance("all"));

    @Override
    protected void initParams() {
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_search;
    }

    @Override
    public void initViews() {
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The static setPages is used here because this class does not extend TabPagerActivity.
        TabPagerActivity.setPages(getSupportFragmentManager(), (ViewPager) findViewById(R.id.viewpager),
                (CustomTabLayout) findViewById(R.id.custom_tab_search),
                Arrays.asList(getString(R.string.search_tab_dtk), getString(R.string.search_tab_all)), pages);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Every page is told, whether or not it is the one on screen; BaseFragment.onRestart does
        // nothing unless a page overrides it.
        for (BaseFragment page : pages) {
            page.onRestart();
        }
    }

    @Override
    protected void initListeners() {
    }

    @Override
    public void onClick(View view) {
    }
}
