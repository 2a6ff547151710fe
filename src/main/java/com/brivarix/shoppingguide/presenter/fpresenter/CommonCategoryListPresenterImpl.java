package com.brivarix.shoppingguide.presenter.fpresenter;

import com.brivarix.shoppingguide.presenter.fpresenter.contract.CommonCategoryListPresenter;
import com.brivarix.shoppingguide.ui.fragment.contract.OrderedGoodsListView;

/**
 * CommonCategoryListPresenter for CommonCategoryListFragment: the same sortable 9.9 list as
 * NineNineListPresenterImpl, for a further tag of NineNieActivity.
 */
public class CommonCategoryListPresenterImpl extends NineNineListPresenterImpl implements CommonCategoryListPresenter {

    public CommonCategoryListPresenterImpl(OrderedGoodsListView view) {
        super(view);
    }

    @Override
    public void updatePosition(int position) {
        setCurrentPosition(position);
    }
}
