/*
 * Loads the rush rounds for the DDQ tab and turns them into pager pages and tabs. loadRounds shows
 * the loading layout and asks the ddq/rounds route. On success it hands the rounds and tabs to
 * IndexDdqFragment's static updater, then moves the pager to the round whose status is 1. On
 * failure it swaps loading for the error layout, whose retry button calls loadRounds again.
 */
package com.brivarix.shoppingguide.presenter.fpresenter;

import android.view.View;

import com.brivarix.shoppingguide.model.RushBuyRoundBean;
import com.brivarix.shoppingguide.network.ApiClient;
import com.brivarix.shoppingguide.network.RequestParamUtil;
import com.brivarix.shoppingguide.presenter.fpresenter.contract.DdqPresenter;
import com.brivarix.shoppingguide.ui.fragment.contract.FrameContainerView;
import com.brivarix.shoppingguide.ui.fragment.index.IndexDdqFragment;
import com.brivarix.shoppingguide.ui.widget.tablayout.TabItem;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action0;
import rx.functions.Action1;

/**
 * DdqPresenter for IndexDdqFragment: loads the rush rounds into the pager and its tabs (one per
 * round, valued by the round id) and selects the round that is on now. The error layout's
 * retry button loads again.
 */
public class DdqPresenterImpl implements DdqPresenter {

    private final FrameContainerView view;

    public DdqPresenterImpl(FrameContainerView view) {
        this.view = view;
    }

    @Override
    public void loadRounds() {
        // The listener is set again on each load; it only reruns this method, so setting it again
        // changes nothing.
        view.getRetryButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadRounds();
            }
        });
        // A retry hides the earlier error before the new request starts.
        view.getErrorLayout().setVisibility(View.GONE);
        view.getLoadingLayout().setVisibility(View.VISIBLE);
        ApiClient.request(ApiClient.create().getRushRounds(RequestParamUtil.buildParams(view.getActivity(), "r", "ddq/rounds")),
                new Action1<List<RushBuyRoundBean>>() {
                    @Override
                    public void call(List<RushBuyRoundBean> rounds) {
                        view.getLoadingLayout().setVisibility(View.GONE);
                        showRounds(rounds);
                    }
                }, new Action0() {
                    @Override
                    public void call() {
                        view.getLoadingLayout().setVisibility(View.GONE);
                        view.getErrorLayout().setVisibility(View.VISIBLE);
                    }
                });
    }

    private void showRounds(List<RushBuyRoundBean> rounds) {
        List<TabItem> tabs = new ArrayList<>();
        for (RushBuyRoundBean round : rounds) {
            TabItem tab = new TabItem();
            tab.setTitle(round.getRound_show());
            tab.setValue(round.getId());
            tabs.add(tab);
        }
        IndexDdqFragment.updateRushRounds(rounds, tabs);
        // Every round with status 1 is selected in turn, so when several have it the last one ends
        // as the current page; when none has it, the pager stays where it was.
        for (int i = 0; i < rounds.size(); i++) {
            if (rounds.get(i).getStatus() == 1) {
                selectRound(i, rounds.get(i).getId());
            }
        }
    }

    /**
     * Shows the page of that round; its list loads its goods once it is the visible page.
     */
    @Override
    public void selectRound(int position, String value) {
        // The value is not used; only the position moves the pager.
        IndexDdqFragment.getViewPager().setCurrentItem(position);
    }
}
