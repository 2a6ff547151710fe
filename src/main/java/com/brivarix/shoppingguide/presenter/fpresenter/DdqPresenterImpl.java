package com.brivarix.shoppingguide.presenter.fpresenter;

import android.view.View;

import com.brivarix.shoppingguide.model.RushBuyRoundBean;
import com.brivarix.shoppingguide.model.response.BaseResponse;
import com.brivarix.shoppingguide.network.ApiClient;
import com.brivarix.shoppingguide.network.RequestParamUtil;
import com.brivarix.shoppingguide.presenter.fpresenter.contract.DdqPresenter;
import com.brivarix.shoppingguide.ui.fragment.contract.FrameContainerView;
import com.brivarix.shoppingguide.ui.fragment.index.IndexDdqFragment;
import com.brivarix.shoppingguide.ui.widget.tablayout.TabItem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * DdqPresenter for IndexDdqFragment: loads the rush rounds into the pager and its tabs (one per
 * round, valued by the round id) and selects the round that is on now. getContainerLayout is the
 * error layout, whose retry button loads again.
 */
public class DdqPresenterImpl implements DdqPresenter {

    private final FrameContainerView view;

    public DdqPresenterImpl(FrameContainerView view) {
        this.view = view;
    }

    @Override
    public void loadRounds() {
        view.getRetryButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadRounds();
            }
        });
        view.getContainerLayout().setVisibility(View.GONE);
        view.getLoadingLayout().setVisibility(View.VISIBLE);
        Map<String, Object> params = new HashMap<>();
        params.put("r", RequestParamUtil.encode("ddq/rounds"));
        ApiClient.create(ApiClient.BASE_URL)
                .getRushRounds(RequestParamUtil.buildParams(params, view.getActivity()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<BaseResponse<List<RushBuyRoundBean>>>() {
                    @Override
                    public void call(BaseResponse<List<RushBuyRoundBean>> response) {
                        view.getLoadingLayout().setVisibility(View.GONE);
                        if (response.getStatus() != 0) {
                            view.getContainerLayout().setVisibility(View.VISIBLE);
                            return;
                        }
                        showRounds(response.getData());
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        view.getLoadingLayout().setVisibility(View.GONE);
                        view.getContainerLayout().setVisibility(View.VISIBLE);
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
        IndexDdqFragment.getViewPager().setCurrentItem(position);
    }
}
