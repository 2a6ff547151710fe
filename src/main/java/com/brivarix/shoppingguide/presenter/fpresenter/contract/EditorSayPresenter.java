package com.brivarix.shoppingguide.presenter.fpresenter.contract;

/**
 * Presenter of the editor's web page (IndexEditorSayFragment).
 */
public interface EditorSayPresenter {

    void initWebView();

    void loadPage();

    void refresh();
}
