/*
 * Loads one tag's 9.9 goods into a grid through a GoodsListLoader that is built on the first
 * loadData and reused afterwards. The loader owns the swipe, error, retry and float views, and
 * updatePosition does nothing until that first load.
 */
package com.brivarix.shoppingguide.presenter.fpresenter;

import com.brivarix.shoppingguide.presenter.fpresenter.contract.CategoryPresenter;
import com.brivarix.shoppingguide.ui.fragment.contract.GridGoodsListView;

/**
 * CategoryPresenter for CategoryFragment: the 9.9 goods of its tag, no sort bar. The first
 * loadData sets the list up; each later one is a pull-to-refresh.
 */
public class CategoryPresenterImpl implements CategoryPresenter {

    private final GridGoodsListView view;
    private GoodsListLoader loader;

    public CategoryPresenterImpl(GridGoodsListView view) {
        this.view = view;
    }

    @Override
    public void updatePosition(int position) {
        if (loader != null) {
            loader.updateFirstVisible(position);
        }
    }

    @Override
    public void loadData() {
        // Later calls reuse the loader and ask it for a refresh; only the first call builds it and
        // passes 70002 instead.
        int code = GoodsListLoader.LOAD_REFRESH;
        if (loader == null) {
            code = 70002;
            // No loading view and no empty view are passed for this screen.
            loader = new GoodsListLoader(view.getHostActivity(), view.getRecyclerView())
                    .setStateViews(view.getSwipeLayout(), null, view.getErrorReloadLayout(),
                            view.getReloadButton(), null);
            loader.setFloatViews(view.getRelativeFloatBtn(), view.getTvFloatBtnNumCurrent(), view.getTvFloatBtnNumTotal(),
                    view.getLinearFloatBtnToTop());
        }
        loader.load(code, "r", "goods/nine", "tag", view.getCategoryId());
    }
}
