package com.brivarix.shoppingguide.presenter.fpresenter;

import android.widget.Button;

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
     * getLoadingView() hands out the error layout. The head entrances are asked for again, as
     * they go into this page's view.
     */
    @Override
    public void setupList() {
        loader = new GoodsListLoader(view.getHostActivity(), view.getRecyclerView())
                .setStateViews(view.getSwipeLayout(), null, view.getLoadingView(),
                        (Button) view.getLoadingView().findViewById(R.id.btn_error_reload), null);
        loader.setFloatViews(view.getEmptyBaseView(), view.getTitleView(), view.getSubtitleView(), view.getBottomLayout());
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
