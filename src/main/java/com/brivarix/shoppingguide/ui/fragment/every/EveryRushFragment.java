package com.brivarix.shoppingguide.ui.fragment.every;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.brivarix.shoppingguide.ui.fragment.base.BaseFragment;
import com.dataoke.shoppingguide.app931985.R;

/**
 * The every-day rush page: a tab strip over two pages, rushing now and ready. Its pull-to-refresh
 * layout and tab strip are static, as the pages reach them.
 */
public class EveryRushFragment extends BaseFragment {

    public static SwipeToLoadLayout swipeToLoadLayout;
    public static View tabContainer;

    @Override
    protected void inflateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_every_rush, container, false);
    }

    @Override
    protected void initViews() {
        swipeToLoadLayout = (SwipeToLoadLayout) rootView.findViewById(R.id.swipeToLoadLayout);
        tabContainer = rootView.findViewById(R.id.custom_tab_every_rush);
    }
}
