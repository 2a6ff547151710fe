package com.brivarix.shoppingguide.presenter.fpresenter;

import com.brivarix.shoppingguide.presenter.fpresenter.contract.TodayCategoryPresenter;
import com.brivarix.shoppingguide.ui.fragment.contract.OrderedGridView;

/**
 * TodayCategoryPresenter for IndexTodayCategoryFragment; the method bodies are still empty.
 */
public class TodayCategoryPresenterImpl implements TodayCategoryPresenter {

    private final OrderedGridView view;

    public TodayCategoryPresenterImpl(OrderedGridView view) {
        this.view = view;
    }

    @Override
    public void updatePosition(int position) {
    }

    @Override
    public void setupList() {
    }

    @Override
    public void setupOrderView() {
    }

    @Override
    public void loadGoodsList(int code) {
    }
}
