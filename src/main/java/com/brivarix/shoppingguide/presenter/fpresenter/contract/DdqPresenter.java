package com.brivarix.shoppingguide.presenter.fpresenter.contract;

/**
 * Presenter of the rush-buy rounds page (IndexDdqFragment).
 */
public interface DdqPresenter {

    void loadRounds();

    void selectRound(int position, String value);
}
