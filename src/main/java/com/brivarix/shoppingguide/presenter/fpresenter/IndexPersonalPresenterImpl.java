package com.brivarix.shoppingguide.presenter.fpresenter;

import com.brivarix.shoppingguide.presenter.fpresenter.contract.IndexPersonalPresenter;
import com.brivarix.shoppingguide.ui.fragment.contract.InfoPanelView;

/**
 * IndexPersonalPresenter for IndexPersonalFragment; the method bodies are still empty.
 */
public class IndexPersonalPresenterImpl implements IndexPersonalPresenter {

    private final InfoPanelView view;

    public IndexPersonalPresenterImpl(InfoPanelView view) {
        this.view = view;
    }

    @Override
    public void loadData() {
    }

    @Override
    public void onPageStart() {
    }

    @Override
    public void reportClick(int code) {
    }

    @Override
    public void navigateTo(int code) {
    }

    @Override
    public void clearCache() {
    }

    @Override
    public void shareApp() {
    }

    @Override
    public void checkOldUpdate() {
    }

    @Override
    public void checkProUpdate() {
    }
}
