package com.brivarix.shoppingguide.presenter.fpresenter;

import com.brivarix.shoppingguide.presenter.fpresenter.contract.SnapUpListPresenter;
import com.brivarix.shoppingguide.ui.fragment.contract.SnapUpListView;

/**
 * SnapUpListPresenter for SnapUpListFragment; the method bodies are still empty.
 */
public class SnapUpListPresenterImpl implements SnapUpListPresenter {

    private final SnapUpListView view;

    public SnapUpListPresenterImpl(SnapUpListView view) {
        this.view = view;
    }

    @Override
    public void loadPage(int position) {
    }

    @Override
    public void initAdapter() {
    }

    @Override
    public void loadData(int code) {
    }
}
