/*
 * Shows new-arrival goods in a two-column pull-to-refresh grid, with loading done by a
 * TodayNewsArrivalPresenterImpl that reads its views back through the RecyclerPageView getters.
 * inflateView loads the layout, onCreateView binds the views, and initViews builds the grid and
 * sets isPrepared before calling lazyLoad. lazyLoad sets up and loads the list the first time the
 * fragment is visible and prepared, and after that only reports the scroll position.
 * Pull-to-refresh and refresh both call static methods on IndexTodayNewsFragment, whose
 * floating-button and divider views this page also borrows.
 */
package com.brivarix.shoppingguide.ui.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.baidu.mobstat.StatService;
import com.dataoke.shoppingguide.app931985.R;
import com.brivarix.shoppingguide.presenter.fpresenter.TodayNewsArrivalPresenterImpl;
import com.brivarix.shoppingguide.presenter.fpresenter.contract.TodayNewsArrivalPresenter;
import com.brivarix.shoppingguide.ui.fragment.contract.RecyclerPageView;
import com.brivarix.shoppingguide.ui.fragment.base.BaseFragment;
import com.brivarix.shoppingguide.ui.fragment.index.IndexTodayNewsFragment;
import com.brivarix.shoppingguide.util.SpaceItemDecoration;
import com.brivarix.shoppingguide.util.log.LogUtil;
import com.xckj.stat.sdk.agent.StatAgent;

/**
 * @des 首页 上新  fragment
 */

public class IndexTodayNewsArrivalFragment extends BaseFragment implements
        ViewPager.OnPageChangeListener, AdapterView.OnItemClickListener, OnRefreshListener, RecyclerPageView {

    @Bind(R.id.swipe_target)
    RecyclerView recyclerNewsArrival;
    @Bind(R.id.swipeToLoadLayout)
    SwipeToLoadLayout mSwipeToLoadLayout;
    @Bind(R.id.image_error_reminder)
    ImageView imageErrorReminder;
    @Bind(R.id.tv_error_reminder)
    TextView tvErrorReminder;
    @Bind(R.id.btn_error_reload)
    Button btnErrorReload;
    @Bind(R.id.linear_error_reload)
    LinearLayout linearErrorReload;

    private boolean isOtherBuyTimerStart = false; // 是否抢购倒计时开始
    /**
     * Set true by lazyLoad and onVisible and back to false by onInvisible. The lifecycle log lines
     * print it together with isOtherBuyTimerStart.
     */
    private boolean isShowTop = false;
    private TodayNewsArrivalPresenter presenter;

    private GridLayoutManager layoutManager;
    /**
     * Set true on each lazyLoad pass that gets past the visibility check.
     */
    private boolean loadStarted = false;


    /**
     * Only the tag goes into the arguments; the fragment parameter is not kept, and inflateView
     * reads no arguments.
     */
    public static IndexTodayNewsArrivalFragment newInstance(String tag, BaseFragment fragment) {
        Bundle bundle = new Bundle();
        bundle.putString("tag", tag);
        IndexTodayNewsArrivalFragment indexTodayNewsArrivalFragment = new IndexTodayNewsArrivalFragment();
        indexTodayNewsArrivalFragment.setArguments(bundle);
        return indexTodayNewsArrivalFragment;
    }

    @Override
    protected void onInvisible() {
        LogUtil.log("IndexTodayNewsArrivalFragment_onInvisible-isShowTop-isOtherBuyTimerStart-->" + isShowTop + "_" + isOtherBuyTimerStart);
        super.onInvisible();
        isShowTop = false;


        // The onPageEnd calls run only when wasVisible is set, pairing them with onVisible.
        // StatService gets the same fixed page name that onVisible starts.
        if (wasVisible) {
            StatAgent.onPageEnd();
            StatService.onPageEnd(activity.getApplicationContext(), "\u9996\u9875");
        }
    }

    @Override
    protected void lazyLoad() {
        // Acts only when visible and after initViews has set isPrepared.
        if (isVisibleToUser && isPrepared) {
            // Position 1 is reported on every pass. Once an adapter exists, the else branch
            // replaces it with the grid's first visible item.
            presenter.updatePosition(1);
            isOtherBuyTimerStart = true;
            loadStarted = true;
            isShowTop = true;

            // A missing adapter marks the first pass. setupList and loadNewsArrival run from here
            // only then, and later passes keep the list already loaded.
            if (recyclerNewsArrival.getAdapter() == null) {
                presenter.setupList();
                presenter.loadNewsArrival();
            } else {
                presenter.updatePosition(layoutManager.findFirstVisibleItemPosition());
            }
        }
    }

    @Override
    protected void initViews() {
        // 初始化视图
        recyclerNewsArrival.setHasFixedSize(true);
        layoutManager = new GridLayoutManager(getActivity(), 2);
        recyclerNewsArrival.setLayoutManager(layoutManager);
        recyclerNewsArrival.addItemDecoration(new SpaceItemDecoration(getActivity().getApplicationContext(), 10001, 5));
        // isPrepared is raised before lazyLoad so that the first visible call can load. The
        // refresh listener is attached only after that first lazyLoad returns.
        isPrepared = true;
        lazyLoad();

        mSwipeToLoadLayout.setOnRefreshListener(this);
    }


    @Override
    public void initPresenter() {
        // Passes this as the view. The getters hand back the bound fields, which are null outside
        // the span from onCreateView to onDestroyView.
        presenter = new TodayNewsArrivalPresenterImpl(this);
    }

    @Override
    public Activity getHostActivity() {
        return activity;
    }


    @Override
    public RecyclerView getRecyclerView() {
        return recyclerNewsArrival;
    }

    @Override
    public SwipeToLoadLayout getSwipeLayout() {
        return mSwipeToLoadLayout;
    }

    /**
     * These forward to the same static IndexTodayNewsFragment getters that
     * IndexTodayCategoryFragment calls.
     */
    @Override
    public RelativeLayout getRelativeFloatBtn() {
        return IndexTodayNewsFragment.getRelativeFloatBtn();
    }

    @Override
    public LinearLayout getLinearFloatBtnNum() {
        return IndexTodayNewsFragment.getLinearFloatBtnNum();
    }

    @Override
    public TextView getTvFloatBtnNumCurrent() {
        return IndexTodayNewsFragment.getTvFloatBtnNumCurrent();
    }

    @Override
    public TextView getTvFloatBtnNumTotal() {
        return IndexTodayNewsFragment.getTvFloatBtnNumTotal();
    }

    @Override
    public LinearLayout getLinearFloatBtnToTop() {
        return IndexTodayNewsFragment.getLinearFloatBtnToTop();
    }

    @Override
    public View getDividerView() {
        return IndexTodayNewsFragment.getViewCutLine();
    }

    @Override
    public LinearLayout getErrorReloadLayout() {
        return linearErrorReload;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
    }

    @Override
    public void refresh() {
        // Delegates to IndexTodayNewsFragment.refreshAll without calling this page's presenter.
        // onRefresh instead reloads the head and this list.
        IndexTodayNewsFragment.refreshAll();
    }

    @Override
    public GridLayoutManager getLayoutManager() {
        return layoutManager;
    }


    @Override
    protected void onVisible() {
        super.onVisible();
        LogUtil.log("IndexTodayNewsArrivalFragment_onVisible-isShowTop-isOtherBuyTimerStart-->" + isShowTop + "_" + isOtherBuyTimerStart);
        isShowTop = true;

        // StatAgent gets the class name plus a fixed suffix instead of a category id, and
        // StatService gets the same fixed page name that onInvisible ends.
        StatAgent.onPageStart(this.getClass().getSimpleName() + "_cid=" + "shangxin");
        StatService.onPageStart(activity.getApplicationContext(), "\u9996\u9875");
    }

    @Override
    protected void inflateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_today_news_arrival, container, false);
    }


    @Override
    public void onRefresh() {
        // Reloads the head through IndexTodayNewsFragment first, then asks the presenter for the
        // arrivals list again.
        IndexTodayNewsFragment.refreshHead();
        presenter.loadNewsArrival();
    }



    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound fields after the base teardown, so the getters return null until the
        // next bind.
        ButterKnife.unbind(this);

    }

    @Override
    public void onResume() {
        super.onResume();
        LogUtil.log("IndexTodayNewsArrivalFragment_onResume-isShowTop-isOtherBuyTimerStart-->" + isShowTop + "_" + isOtherBuyTimerStart);

    }

    @Override
    public void onPause() {
        super.onPause();
        LogUtil.log("IndexTodayNewsArrivalFragment_onPause-isShowTop-isOtherBuyTimerStart-->" + isShowTop + "_" + isOtherBuyTimerStart);
    }


}
