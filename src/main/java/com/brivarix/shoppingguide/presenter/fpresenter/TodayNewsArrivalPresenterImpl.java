package com.brivarix.shoppingguide.presenter.fpresenter;

import android.view.View;

import com.brivarix.shoppingguide.presenter.fpresenter.contract.TodayNewsArrivalPresenter;
import com.brivarix.shoppingguide.ui.fragment.contract.RecyclerPageView;
import com.brivarix.shoppingguide.ui.fragment.index.IndexTodayNewsFragment;
import com.dataoke.shoppingguide.app931985.R;

/**
 * TodayNewsArrivalPresenter for IndexTodayNewsArrivalFragment: the newest goods (route goods/new)
 * under the head entrances, with the float counter of the Today tab.
 */
public class TodayNewsArrivalPresenterImpl implements TodayNewsArrivalPresenter {

    private final RecyclerPageView view;
    private GoodsListLoader loader;

    public TodayNewsArrivalPresenterImpl(RecyclerPageView view) {
        this.view = view;
    }

    @Override
    public void updatePosition(int position) {
        if (loader != null) {
            loader.updateFirstVisible(position);
        }
    }

    /**
     * The error layout's reload asks for the whole Today page again (refresh). The head entrances
     * are asked for again, as they go into this page's view.
     */
    @Override
    public void setupList() {
        loader = new GoodsListLoader(view.getHostActivity(), view.getRecyclerView())
                .setStateViews(view.getSwipeLayout(), null, view.getErrorReloadLayout(), null, null);
        view.getErrorReloadLayout().findViewById(R.id.btn_error_reload).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                view.refresh();
            }
        });
        loader.setFloatViews(view.getRelativeFloatBtn(), view.getTvFloatBtnNumCurrent(), view.getTvFloatBtnNumTotal(),
                view.getLinearFloatBtnToTop());
        IndexTodayNewsFragment.refreshHead();
    }

    /**
     * The page has no loading layout, so every load is a refresh: it ends the refreshing.
     */
    @Override
    public void loadNewsArrival() {
        loader.load(GoodsListLoader.LOAD_REFRESH, "r", "goods/new");
    }
}
