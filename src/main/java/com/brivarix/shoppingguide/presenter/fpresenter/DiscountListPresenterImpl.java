package com.brivarix.shoppingguide.presenter.fpresenter;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.brivarix.shoppingguide.presenter.fpresenter.contract.DiscountListPresenter;
import com.brivarix.shoppingguide.ui.fragment.contract.PagedListView;
import com.dataoke.shoppingguide.app931985.R;

/**
 * DiscountListPresenter for DiscountListFragment: the category's discount goods (route
 * discount/goods) under its banner. Only the page shown drives the screen's float views.
 */
public class DiscountListPresenterImpl implements DiscountListPresenter {

    private final PagedListView view;
    private GoodsListLoader loader;

    public DiscountListPresenterImpl(PagedListView view) {
        this.view = view;
    }

    @Override
    public void setCurrentPosition(int position) {
        if (loader != null) {
            loader.updateFirstVisible(position);
        }
    }

    /**
     * Builds the list and puts the banner above it, at the top of the page.
     */
    @Override
    public void initList() {
        loader = new GoodsListLoader(view.getHostActivity(), view.getRecyclerView())
                .setStateViews(view.getSwipeLayout(), view.getLoadingView(), view.getErrorReloadLayout(),
                        view.getReloadButton(), view.getEmptyBaseView());
        setVisible(true);
        SwipeToLoadLayout swipe = view.getSwipeLayout();
        ViewGroup page = (ViewGroup) swipe.getParent();
        TextView banner = (TextView) LayoutInflater.from(view.getHostActivity())
                .inflate(R.layout.discount_list_banner, page, false);
        banner.setText(view.getBanner());
        page.addView(banner);
        swipe.setPadding(0, banner.getLayoutParams().height, 0, 0);
    }

    @Override
    public void loadData(int code) {
        loader.load(code, "r", "discount/goods", "cid", view.getCategoryId());
    }

    /**
     * The page shown takes the screen's float views (counter, to-top); a page left lets them go.
     */
    @Override
    public void setVisible(boolean visible) {
        if (loader == null) {
            return;
        }
        if (visible) {
            LinearLayout counter = view.getLinearFloatBtnNum();
            loader.setFloatViews(view.getRelativeFloatBtn(), (TextView) counter.findViewById(R.id.tv_float_btn_num_current),
                    (TextView) counter.findViewById(R.id.tv_float_btn_num_total), view.getLinearFloatBtnToTop());
        } else {
            loader.setFloatViews(null, null, null, null);
        }
    }
}
