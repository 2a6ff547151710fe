package com.brivarix.shoppingguide.presenter.fpresenter;

import com.brivarix.shoppingguide.model.db.Today_Classify;
import com.brivarix.shoppingguide.ui.fragment.contract.TabPageView;

import java.util.ArrayList;
import java.util.List;

/**
 * Presenter of today's page (IndexTodayNewsFragment); the method bodies are still empty.
 */
public class TodayPresenter {

    public static List<Today_Classify> todayClassifyList = new ArrayList<>();

    private final TabPageView view;

    public TodayPresenter(TabPageView view) {
        this.view = view;
    }

    public void loadTitle() {
    }

    public void loadHeadData() {
    }

    public void loadClassify() {
    }

    public void loadFloatAd() {
    }

    public void initPopGrid() {
    }

    public void toSearch() {
    }
}
