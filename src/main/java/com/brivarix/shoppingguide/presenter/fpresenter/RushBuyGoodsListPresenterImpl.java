package com.brivarix.shoppingguide.presenter.fpresenter;

import com.brivarix.shoppingguide.presenter.fpresenter.contract.RushBuyGoodsListPresenter;
import com.brivarix.shoppingguide.ui.fragment.contract.TabListView;

/**
 * RushBuyGoodsListPresenter for RushBuyGoodsListFragment: the goods on sale now for its tab (route
 * rush/goods) in one column, through GoodsListLoader.
 */
public class RushBuyGoodsListPresenterImpl implements RushBuyGoodsListPresenter {

    private final TabListView view;
    private GoodsListLoader loader;

    public RushBuyGoodsListPresenterImpl(TabListView view) {
        this.view = view;
    }

    /**
     * The list has no float counter, so the position is not shown anywhere.
     */
    @Override
    public void setCurrentPosition(int position) {
    }

    @Override
    public void init() {
        loader = new GoodsListLoader(view.getHostActivity(), view.getRecyclerView())
                .setStateViews(view.getSwipeLayout(), view.getLoadingView(), view.getErrorReloadLayout(),
                        view.getReloadButton(), view.getEmptyBaseView());
    }

    @Override
    public void loadData(int code) {
        loader.load(code, "r", "rush/goods", "tab", view.getTabItem().getValue());
    }
}
