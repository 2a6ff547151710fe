/*
 * Shows the goods whose rush sale has not started yet in a vertical list, each row with a live
 * countdown to its start time. initViews builds the RecyclerView and adapter, then loadData
 * fetches the goods on an IO thread. Back on the main thread, formatToShortData stores each item's
 * seconds to start and starts one RushCountDownTimer per item, and each timer rewrites its item's
 * count and redraws the list. The views, lists, adapter and timers are static so that the static
 * refresh can reload without an instance. A scroll listener turns the parent EveryRushFragment's
 * pull-to-refresh on or off from the tab strip's position on screen.
 */
package com.brivarix.shoppingguide.ui.fragment.every;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.dataoke.shoppingguide.app931985.R;
import com.brivarix.shoppingguide.adapter.RecHalfFareReadyListAdapter1120;
import com.brivarix.shoppingguide.model.HalfFareDataBean;
import com.brivarix.shoppingguide.model.response.ResponseHalfFare;
import com.brivarix.shoppingguide.network.ApiClient;
import com.brivarix.shoppingguide.network.RequestParamUtil;
import com.brivarix.shoppingguide.ui.fragment.base.BaseChildFragment;
import com.brivarix.shoppingguide.ui.widget.BetterRecyclerView;
import com.brivarix.shoppingguide.util.SpaceItemDecoration;
import com.brivarix.shoppingguide.util.display.DensityUtil;
import com.brivarix.shoppingguide.util.log.LogUtil;
import com.brivarix.shoppingguide.util.time.TimeUtil;
import com.brivarix.shoppingguide.util.timer.RushCountDownTimer;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 每日抢-准备开抢商品列表
 */
public final class EveryRushListReadyFragment1120 extends BaseChildFragment implements OnItemClickListener {

    /**
     * Static and shared by every instance, so the view set by the most recent instance is the one
     * requestRootLayout reaches.
     */
    protected static View rootView;
    /**
     * Holds one running timer per listed item, in list order. loadData cancels them and starts a
     * fresh list; onDestroyView cancels them but leaves the list for the next loadData to empty.
     */
    static List<RushCountDownTimer> countDownTimers = new ArrayList<>();
    static BetterRecyclerView recyclerView;
    /**
     * The raw list from the last successful response. Timer callbacks write into it by position,
     * which reaches the shown rows because shortDataList holds the same bean objects in the same
     * order.
     */
    private static List<HalfFareDataBean> rushDataList = new ArrayList<>();
    /**
     * The list handed to the adapter; each load replaces it with a new list.
     */
    private static List<HalfFareDataBean> shortDataList = new ArrayList<>();
    private static RecHalfFareReadyListAdapter1120 adapter;
    static LinearLayout floatToTopLayout;
    /**
     * Running sum of vertical scroll deltas since the last load.
     */
    private static long totalScrollY = 0;
    /**
     * Set in onAttach, so the static field keeps the application context rather than the activity;
     * loadData needs an attached instance to have set it.
     */
    private static Context mContext;
    private LinearLayoutManager layoutManager;

    public EveryRushListReadyFragment1120() {
    }

    /**
     * Needs no instance because everything it touches is static, but the response handler calls
     * adapter.setData, so initViews must already have created the adapter.
     */
    public static void refresh() {
        requestRootLayout();
        loadData();
    }

    /**
     * Does nothing while the fragment has no view.
     */
    private void requestContentLayout() {
        if (getView() != null) {
            getView().requestLayout();
        }
    }

    /**
     * Fetches the goods list and, on success, rebuilds the rows and their timers; the callbacks
     * run on the main thread because they touch the adapter and the swipe layout.
     */
    private static void loadData() {
        totalScrollY = 0;
        // Old timers are cancelled before the new request so none keeps writing into a list that
        // is about to be replaced; a new list is only created when there were timers.
        if (countDownTimers.size() > 0) {
            for (RushCountDownTimer c : countDownTimers) {
                c.cancel();
            }
            countDownTimers = new ArrayList<>();
        }
        // Each value goes through RequestParamUtil.encode, then buildParams combines the map with
        // mContext into the request parameters.
        Map<String, Object> params_auth = new HashMap<>();
        params_auth.put("r", RequestParamUtil.encode("ddq/every"));
        params_auth.put("rob", RequestParamUtil.encode("2"));
        params_auth.put("type", RequestParamUtil.encode("1"));
        ApiClient.create("http://mapi.example/")
                .getHalfFareGoods(RequestParamUtil.buildParams(params_auth, mContext))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ResponseHalfFare>() {
                    public void onResponse(ResponseHalfFare responseHalfFare) {
                        // A null response changes nothing. Otherwise the refresh indicator stops,
                        // and only status 0 replaces the data; any other status leaves the
                        // adapter's list as it was.
                        if (responseHalfFare != null) {
                            EveryRushFragment.swipeToLoadLayout.setRefreshing(false);
                            if (responseHalfFare.getStatus() == 0) {
                                rushDataList = responseHalfFare.getData();
                                formatToShortData(rushDataList);
                            }
                        }
                    }

                    @Override
                    public void call(ResponseHalfFare responseHalfFare) {
                        onResponse(responseHalfFare);
                    }
                }, new Action1<Throwable>() {
                    // On failure the indicator stops and the list keeps its current rows.
                    public void onError(Throwable throwable) {
                        EveryRushFragment.swipeToLoadLayout.setRefreshing(false);
                        throwable.printStackTrace();
                    }

                    @Override
                    public void call(Throwable throwable) {
                        onError(throwable);
                    }
                });
    }

    @Override
    protected void onInvisible() {
        super.onInvisible();
        if (isPrepared) {
        }
    }

    /**
     * Runs the same load that initViews starts.
     */
    @Override
    public void onDataRefresh() {
        loadData();
    }

    @Override
    protected void lazyLoad() {
        if (isVisibleToUser && !isPrepared) {
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);
        // rootView is taken after binding so requestRootLayout can reach it. onActivityCreated updates it
        // again.
        rootView = getView();
        return view;
    }

    @Override
    public void onItemClick(int position) {
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context.getApplicationContext();
    }

    @Override
    protected void initViews() {
        // Order matters: the adapter must exist before loadData, because the response handler
        // calls adapter.setData.
        recyclerView.setHasFixedSize(true);
        layoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addItemDecoration(new SpaceItemDecoration(getActivity().getApplicationContext(), 10006, 5));
        // The adapter starts with the current shortDataList, which is empty on the first creation.
        adapter = new RecHalfFareReadyListAdapter1120(getActivity(), shortDataList);
        recyclerView.setAdapter(adapter);
        recyclerView.addOnScrollListener(new ScrollListener());
        // isPrepared is set before lazyLoad is called, so lazyLoad sees the views as ready.
        isPrepared = true;
        lazyLoad();
        EveryRushFragment.swipeToLoadLayout.setDebug(true);
        loadData();
    }

    @Override
    public void onLoadMore() {
    }

    /**
     * Each time the page becomes visible it asks for a new layout of its own view.
     */
    @Override
    public void onVisible() {
        super.onVisible();
        requestContentLayout();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        rootView = getView();
    }

    public static EveryRushListReadyFragment1120 newInstance(String name) {
        Bundle b = new Bundle();
        b.putString("typeString", name);
        EveryRushListReadyFragment1120 f = new EveryRushListReadyFragment1120();
        f.setArguments(b);
        return f;
    }

    @Override
    protected void inflateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.rootView = inflater.inflate(R.layout.fragment_every_rush_ready_goods_list, container, false);
        recyclerView = (BetterRecyclerView) super.rootView.findViewById(R.id.recycler_every_rush_ready);
        floatToTopLayout = (LinearLayout) super.rootView.findViewById(R.id.linear_float_rush_to_top);
    }

    /**
     * Does nothing until onCreateView has stored a view.
     */
    public static void requestRootLayout() {
        if (rootView != null) {
            rootView.requestLayout();
        }
    }

    /**
     * Runs on every scroll event and hides the layout whenever it exists, whatever distance is
     * passed in.
     */
    private void hideFloatToTop(long totalScrollY) {
        if (floatToTopLayout != null) {
            floatToTopLayout.setVisibility(View.GONE);
        }
    }

    //提取成短数据
    private static void formatToShortData(List<HalfFareDataBean> data) {
        // Computes each item's time to start, gives the new list to the adapter, then starts one
        // timer per item keyed by its position.
        long countTime;
        List<HalfFareDataBean> newData = new ArrayList<>();
        for (HalfFareDataBean goods : data) {
            // The parsed start time minus the server time: with 1000 and 940 the item gets 60,
            // which createCountDownTimer reads as seconds.
            countTime = TimeUtil.parseTime(goods.getStart_time()) - goods.getServer_time();
            LogUtil.log("EveryRushListReadyFragment1120_formatToShortData-Start_time--->" + goods.getStart_time());
            LogUtil.log("EveryRushListReadyFragment1120_formatToShortData-countTime--->" + countTime);
            goods.setCountTime(countTime);
            newData.add(goods);
        }
        shortDataList = newData;
        adapter.setData(shortDataList);
        // The index i is the item's position in both lists; the timer uses it to update and redraw
        // that row.
        for (int i = 0; i < shortDataList.size(); i++) {
            countDownTimers.add(createCountDownTimer(shortDataList.get(i), i));//从每个item中获取时间，创建计时器
        }
    }

    /**
     * 创建计时器
     *
     * @param goods    每个item对任的商品信息
     * @param position 每个item的位置信息
     */
    private static RushCountDownTimer createCountDownTimer(HalfFareDataBean goods, final int position) {
        // Converts seconds to milliseconds, so a count of 60 gives 60000 ms.
        long millisInFuture = DateUtils.SECOND_IN_MILLIS * goods.getCountTime();//毫秒
        // Ticks every 10 ms, and each tick redraws the whole list.
        RushCountDownTimer halfFareCountDownTimer = new RushCountDownTimer(millisInFuture,
                10) {
            @Override
            public void onFinish() {
                // When the countdown ends the count is set to 0 and the row is redrawn.
                rushDataList.get(position).setCountTime(0);
                adapter.notifyItemChanged(position);
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onTick(long millisUntilFinished) {
                // Whole seconds left, rounded down: 59995 ms gives 59.
                rushDataList.get(position).setCountTime(millisUntilFinished / DateUtils.SECOND_IN_MILLIS);
                adapter.notifyDataSetChanged();
            }
        };
        halfFareCountDownTimer.start();
        return halfFareCountDownTimer;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
        // The countdowns stop with the view; a new view loads the list and starts them again.
        for (RushCountDownTimer c : countDownTimers) {
            c.cancel();
        }
    }

    /**
     * Tracks scrolling to decide whether the parent's pull-to-refresh may start, and sums the
     * scrolled distance.
     */
    class ScrollListener extends RecyclerView.OnScrollListener {
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            requestContentLayout();
            View tabContainer = EveryRushFragment.tabContainer;
            int[] topLocation = new int[2];
            // -100 is kept when the tab container is missing, which falls into the disabling
            // branch below.
            int topY = -100;
            if (tabContainer != null) {
                tabContainer.getLocationOnScreen(topLocation);
                topY = topLocation[1];
                // Converted to dp so the thresholds below mean the same on every screen density.
                topY = DensityUtil.px2dp(mContext.getApplicationContext(), topY);
            }
            // RecyclerView returns -1 when no item is fully visible, and -1 counts as not being at
            // the top.
            int firstItemIndex = layoutManager.findFirstCompletelyVisibleItemPosition();
            LogUtil.log("RecyclerViewListener_onScrollStateChanged--top-->" + topY);
            LogUtil.log("RecyclerViewListener_onScrollStateChanged--first-->" + firstItemIndex);
            // Refresh is turned off when the tab strip's top is at most 200 dp from the top of the
            // screen or the first item is not fully shown; for example, topY 150 turns it off.
            if (topY <= 200 || firstItemIndex != 0) {
                EveryRushFragment.swipeToLoadLayout.setRefreshEnabled(false);
                EveryRushFragment.swipeToLoadLayout.setRefreshing(false);
            }
            // Refresh is turned on only at 210 dp or lower with the first item fully shown. With
            // topY 205 and the first item shown, neither branch runs and the previous setting
            // stays.
            if (topY >= 210 && firstItemIndex == 0) {
                EveryRushFragment.swipeToLoadLayout.setRefreshEnabled(true);
                EveryRushFragment.swipeToLoadLayout.setRefreshing(false);
            }
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            // dy is positive when scrolling down and negative when scrolling up, so the sum tracks
            // the net distance.
            totalScrollY += dy;
            hideFloatToTop(totalScrollY);
        }
    }
}
