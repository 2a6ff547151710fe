/*
 * setupList builds a GoodsListLoader without an empty view and attaches the float group, and
 * setupOrderView hooks the sort bar separately. loadGoodsList asks route goods/category with the
 * page's cid and the current order. setupList must run before loadGoodsList, and updatePosition
 * does nothing until then.
 */
package com.brivarix.shoppingguide.presenter.fpresenter;


import com.brivarix.shoppingguide.presenter.fpresenter.contract.TodayCategoryPresenter;
import com.brivarix.shoppingguide.ui.fragment.contract.OrderedGridView;
import com.brivarix.shoppingguide.ui.widget.GoodsListOrderByView;

/**
 * TodayCategoryPresenter for IndexTodayCategoryFragment: the goods of the page's cid (route
 * goods/category) in the order of the sort bar, with the float counter of the Today tab.
 */
public class TodayCategoryPresenterImpl implements TodayCategoryPresenter {

    private final OrderedGridView view;
    private GoodsListLoader loader;

    public TodayCategoryPresenterImpl(OrderedGridView view) {
        this.view = view;
    }

    @Override
    public void updatePosition(int position) {
        if (loader != null) {
            // The position arrives 0-based and is shown 1-based: 0 shows 1 and hides the float
            // button, while 4 shows 5 and reveals it.
            loader.updateFirstVisible(position);
        }
    }

    @Override
    public void setupList() {
        loader = new GoodsListLoader(view.getHostActivity(), view.getRecyclerView())
                .setStateViews(view.getSwipeLayout(), view.getLoadingView(), view.getErrorReloadLayout(),
                        view.getReloadButton(), null);
        loader.setFloatViews(view.getRelativeFloatBtn(), view.getTvFloatBtnNumCurrent(), view.getTvFloatBtnNumTotal(),
                view.getLinearFloatBtnToTop());
    }

    @Override
    public void setupOrderView() {
        view.getOrderByView().setOnOrderChangeListener(new GoodsListOrderByView.OnOrderChangeListener() {
            @Override
            public void onOrderChange(String order) {
                // Code 70002 differs from LOAD_REFRESH, so the loading layout shows while the new
                // order loads.
                loadGoodsList(70002);
            }
        });
    }

    @Override
    public void loadGoodsList(int code) {
        loader.load(code, "r", "goods/category", "cid", view.getCategoryId(), "sort", view.getOrderByView().getOrder());
    }
}
