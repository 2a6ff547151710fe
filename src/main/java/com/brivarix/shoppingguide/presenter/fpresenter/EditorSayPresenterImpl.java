package com.brivarix.shoppingguide.presenter.fpresenter;

import com.brivarix.shoppingguide.presenter.fpresenter.contract.EditorSayPresenter;
import com.brivarix.shoppingguide.ui.fragment.contract.WebPageView;

/**
 * EditorSayPresenter for IndexEditorSayFragment; the method bodies are still empty.
 */
public class EditorSayPresenterImpl implements EditorSayPresenter {

    private final WebPageView view;

    public EditorSayPresenterImpl(WebPageView view) {
        this.view = view;
    }

    @Override
    public void initWebView() {
    }

    @Override
    public void loadPage() {
    }

    @Override
    public void refresh() {
    }
}
