/*
 * Declares what the personal page asks of its presenter: loading, a page-start hook, click reports
 * and navigation chosen by int code, clearing the cache, sharing the app and two separate update
 * checks.
 */
package com.brivarix.shoppingguide.presenter.fpresenter.contract;

/**
 * Presenter of the personal page (IndexPersonalFragment).
 */
public interface IndexPersonalPresenter {

    void loadData();

    void onPageStart();

    void reportClick(int code);

    void navigateTo(int code);

    void clearCache();

    void shareApp();

    void checkOldUpdate();

    void checkProUpdate();
}
