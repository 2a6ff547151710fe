/*
 * initList builds a GoodsListLoader with all five state views, including the empty view. loadData,
 * which needs initList to have run first, asks route ddq/goods for the view's round id.
 */
package com.brivarix.shoppingguide.presenter.fpresenter;

import com.brivarix.shoppingguide.presenter.fpresenter.contract.RushBuyListPresenter;
import com.brivarix.shoppingguide.ui.fragment.contract.RushBuyListView;

/**
 * RushBuyListPresenter for IndexDdqListFragment: the goods of its round (route ddq/goods) in one
 * column, through GoodsListLoader.
 */
public class RushBuyListPresenterImpl implements RushBuyListPresenter {

    private final RushBuyListView view;
    private GoodsListLoader loader;
    private int currentPosition;

    public RushBuyListPresenterImpl(RushBuyListView view) {
        this.view = view;
    }

    @Override
    public void setCurrentPosition(int position) {
        currentPosition = position;
    }

    @Override
    public void initList() {
        loader = new GoodsListLoader(view.getHostActivity(), view.getRecyclerView())
                .setStateViews(view.getSwipeLayout(), view.getLoadingView(), view.getErrorReloadLayout(),
                        view.getReloadButton(), view.getEmptyBaseView());
    }

    @Override
    public void loadData(int code) {
        // The round id goes in as the round parameter; a code of GoodsListLoader.LOAD_REFRESH ends
        // the swipe refresh instead of showing the loading layout.
        loader.load(code, "r", "ddq/goods", "round", view.getRoundBean().getId());
    }
}
