package com.brivarix.shoppingguide.presenter.fpresenter;

import com.brivarix.shoppingguide.presenter.fpresenter.contract.SnapUpListPresenter;
import com.brivarix.shoppingguide.ui.fragment.contract.SnapUpListView;

/**
 * SnapUpListPresenter for SnapUpListFragment: the category's goods ranked by sales (route
 * snap/goods, ranked by the server) in one column. The page shown drives the screen's float views.
 */
public class SnapUpListPresenterImpl implements SnapUpListPresenter {

    private final SnapUpListView view;
    private GoodsListLoader loader;

    public SnapUpListPresenterImpl(SnapUpListView view) {
        this.view = view;
    }

    /**
     * Called on each visible pass: the float views turn to this page, the counter to the position.
     */
    @Override
    public void loadPage(int position) {
        if (loader != null) {
            attachFloatViews();
            loader.updateFirstVisible(position);
        }
    }

    @Override
    public void initAdapter() {
        loader = new GoodsListLoader(view.getHostActivity(), view.getRecyclerView())
                .setStateViews(view.getSwipeLayout(), view.getLoadingView(), view.getErrorReloadLayout(),
                        view.getReloadButton(), view.getEmptyBaseView());
        attachFloatViews();
    }

    @Override
    public void loadData(int code) {
        loader.load(code, "r", "snap/goods", "cid", String.valueOf(view.getCategoryId()));
    }

    private void attachFloatViews() {
        loader.setFloatViews(view.getRelativeFloatBtn(), view.getTvFloatBtnNumCurrent(), view.getTvFloatBtnNumTotal(),
                view.getLinearFloatBtnToTop());
    }
}
