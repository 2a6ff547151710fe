/*
 * Wires a GoodsListLoader to the ordered goods list. init builds the loader with its state views
 * and float group and hooks the sort bar. No empty view is given, so an empty answer shows the
 * error layout with the empty text. loadData asks route goods/nine with the tag and the sort bar's
 * current order; it needs init to have run first, and setCurrentPosition is ignored until then.
 */
package com.brivarix.shoppingguide.presenter.fpresenter;

import com.brivarix.shoppingguide.presenter.fpresenter.contract.NineNineListPresenter;
import com.brivarix.shoppingguide.ui.fragment.contract.OrderedGoodsListView;
import com.brivarix.shoppingguide.ui.widget.GoodsListOrderByView;

/**
 * NineNineListPresenter for NineNineListFragment: the 9.9 goods of the page's tag (getCategoryId)
 * in the order the sort bar shows, with the float group the fragment hands out.
 */
public class NineNineListPresenterImpl implements NineNineListPresenter {

    private final OrderedGoodsListView view;
    private GoodsListLoader loader;

    public NineNineListPresenterImpl(OrderedGoodsListView view) {
        this.view = view;
    }

    @Override
    public void setCurrentPosition(int position) {
        if (loader != null) {
            loader.updateFirstVisible(position);
        }
    }

    @Override
    public void init() {
        loader = new GoodsListLoader(view.getHostActivity(), view.getRecyclerView())
                .setStateViews(view.getSwipeLayout(), view.getLoadingView(), view.getErrorReloadLayout(),
                        view.getReloadButton(), null);
        loader.setFloatViews(view.getRelativeFloatBtn(), view.getTvFloatBtnNumCurrent(), view.getTvFloatBtnNumTotal(),
                view.getLinearFloatBtnToTop());
        view.getOrderByView().setOnOrderChangeListener(new GoodsListOrderByView.OnOrderChangeListener() {
            @Override
            public void onOrderChange(String order) {
                // Code 70002 is not GoodsListLoader.LOAD_REFRESH, so a change of order shows the
                // loading layout and reloads with the new sort.
                loadData(70002);
            }
        });
    }

    @Override
    public void loadData(int code) {
        loader.load(code, "r", "goods/nine", "tag", view.getCategoryId(), "sort", view.getOrderByView().getOrder());
    }
}
