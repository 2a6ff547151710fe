/*
 * Builds a two-page pager under a custom tab strip and sends each pull-to-refresh to the page on
 * screen. initViews reads the tab names from a string array and wraps each name in a TabItem whose
 * title and value are both that name. It creates the first page from the first TabItem and the
 * second page from the second raw name, then hands the names and pages to one adapter. The static
 * fields are reassigned on every initViews, so they point at the most recently built view.
 */
package com.brivarix.shoppingguide.ui.fragment.every;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.brivarix.shoppingguide.adapter.BaseChildFragmentAdapter;
import com.brivarix.shoppingguide.ui.fragment.RushBuyGoodsListFragment;
import com.brivarix.shoppingguide.ui.fragment.base.BaseChildFragment;
import com.brivarix.shoppingguide.ui.fragment.base.BaseFragment;
import com.brivarix.shoppingguide.ui.widget.tablayout.CustomTabLayout;
import com.brivarix.shoppingguide.ui.widget.tablayout.TabItem;
import com.dataoke.shoppingguide.app931985.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The every-day rush page: a tab strip over two pages, rushing now and ready. Its pull-to-refresh
 * layout and tab strip are static, as the pages reach them; a pull refreshes the page shown.
 */
public class EveryRushFragment extends BaseFragment implements OnRefreshListener {

    public static SwipeToLoadLayout swipeToLoadLayout;
    public static View tabContainer;
    private ViewPager viewPager;
    private final List<BaseChildFragment> pages = new ArrayList<>();

    @Override
    protected void inflateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_every_rush, container, false);
    }

    @Override
    protected void initViews() {
        swipeToLoadLayout = (SwipeToLoadLayout) rootView.findViewById(R.id.swipeToLoadLayout);
        tabContainer = rootView.findViewById(R.id.custom_tab_every_rush);
        viewPager = (ViewPager) rootView.findViewById(R.id.viewpager);
        List<String> names = Arrays.asList(getResources().getStringArray(R.array.every_rush_tab_name));
        List<TabItem> tabs = new ArrayList<>();
        for (String name : names) {
            TabItem tab = new TabItem();
            tab.setTitle(name);
            tab.setValue(name);
            tabs.add(tab);
        }
        // The array must hold at least two names, or get(0) or get(1) throws. Page order must
        // match tab order, because onRefresh picks a page by the pager's index.
        pages.add(RushBuyGoodsListFragment.newInstance(tabs.get(0)));
        pages.add(EveryRushListReadyFragment1120.newInstance(names.get(1)));
        BaseChildFragmentAdapter adapter = new BaseChildFragmentAdapter(getChildFragmentManager(), lifecycle);
        adapter.setData(names, pages);
        viewPager.setAdapter(adapter);
        ((CustomTabLayout) tabContainer).setViewPager(viewPager, tabs);
        // The listener is registered last, so a pull can only arrive after pages has been filled.
        swipeToLoadLayout.setOnRefreshListener(this);
    }

    @Override
    public void onRefresh() {
        // The current pager index selects the entry in pages; for example, index 1 refreshes the
        // ready list. This assumes the adapter shows pages in list order.
        pages.get(viewPager.getCurrentItem()).onDataRefresh();
    }
}
