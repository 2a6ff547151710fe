package com.brivarix.shoppingguide.presenter.fpresenter;

import com.brivarix.shoppingguide.presenter.fpresenter.contract.TodayNewsArrivalPresenter;
import com.brivarix.shoppingguide.ui.fragment.contract.RecyclerPageView;

/**
 * TodayNewsArrivalPresenter for IndexTodayNewsArrivalFragment; the method bodies are still empty.
 */
public class TodayNewsArrivalPresenterImpl implements TodayNewsArrivalPresenter {

    private final RecyclerPageView view;

    public TodayNewsArrivalPresenterImpl(RecyclerPageView view) {
        this.view = view;
    }

    @Override
    public void updatePosition(int position) {
    }

    @Override
    public void setupList() {
    }

    @Override
    public void loadNewsArrival() {
    }
}
