/*
 * Lists the goods of one tab and gives its views, tab and layout manager to a
 * RushBuyGoodsListPresenter that loads and refreshes them. The tab arrives serialized in the
 * arguments, is restored in inflateView, and its title names the statistics page in onVisible.
 * Besides its own pull gesture, onDataRefresh lets a pull on EveryRushFragment's static layout
 * reload this list. A static pauseState flag is shared by all instances and holds 1 after any of
 * them pauses and 0 after any of them resumes.
 */
package com.brivarix.shoppingguide.ui.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.dataoke.shoppingguide.app931985.R;
import com.brivarix.shoppingguide.presenter.fpresenter.RushBuyGoodsListPresenterImpl;
import com.brivarix.shoppingguide.presenter.fpresenter.contract.RushBuyGoodsListPresenter;
import com.brivarix.shoppingguide.ui.fragment.contract.TabListView;
import com.brivarix.shoppingguide.ui.fragment.base.BaseChildFragment;
import com.brivarix.shoppingguide.ui.fragment.every.EveryRushFragment;
import com.brivarix.shoppingguide.ui.widget.BetterRecyclerView;
import com.brivarix.shoppingguide.ui.widget.tablayout.TabItem;
import com.brivarix.shoppingguide.util.SpaceItemDecoration;
import com.brivarix.shoppingguide.util.log.LogUtil;
import com.xckj.stat.sdk.agent.StatAgent;

/**
 * Goods list for one tab, in a single vertical column. It uses the same lazy-load pattern as
 * NineNineListFragment. The floating-button getters return null, so callers must cope
 * with null for those views.
 */
public class RushBuyGoodsListFragment extends BaseChildFragment implements OnRefreshListener,
        com.bigkoo.convenientbanner.listener.OnItemClickListener, TabListView {

    /**
     * Created in initPresenter; lazyLoad, onRefresh and onDataRefresh call it.
     */
    private RushBuyGoodsListPresenter presenter;
    /**
     * inflateView replaces this with the tab passed in; the default instance only applies before
     * then.
     */
    private TabItem indicator = new TabItem();
    @Bind(R.id.swipe_target)
    BetterRecyclerView recyclerGoodsList;
    @Bind(R.id.relative_empty_base)
    RelativeLayout relativeEmptyBase;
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
    @Bind(R.id.linear_loading)
    LinearLayout linearLoading;

    /**
     * Static, so the last onPause or onResume of any instance decides its value.
     */
    public static int pauseState = 0;

    private LinearLayoutManager layoutManager;

    private int page = 0;

    /**
     * The tab is stored under "indicator", and inflateView reads it back by that key.
     */
    public static RushBuyGoodsListFragment newInstance(TabItem indicator) {
        Bundle args = new Bundle();
        // Because the tab goes in as a Serializable, TabItem must implement Serializable.
        args.putSerializable("indicator", indicator);
        RushBuyGoodsListFragment fragment = new RushBuyGoodsListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void onInvisible() {
        super.onInvisible();
        // A page end is sent only when wasVisible is set; unlike onPageStart, no page name is
        // passed.
        if (wasVisible) {
            StatAgent.onPageEnd();
        }
    }

    @Override
    protected void lazyLoad() {
        // This is logged on every call, even when the checks below stop the load.
        LogUtil.log("RushBuyGoodsListFragment_lazyLoad--isVisible-->" + isVisibleToUser);
        // Both visibility and prepared views are required; initViews calls this again after
        // setting isPrepared, so the later of the two triggers the load.
        if (isVisibleToUser && isPrepared) {
            // A first load starts at position 1; on a return visit the value is replaced by the
            // first item in view.
            presenter.setCurrentPosition(1);
            // A null adapter marks a first load, which uses code 70004; a missing activity skips
            // it until a later call.
            if (recyclerGoodsList.getAdapter() == null) {
                if (activity != null) {
                    presenter.init();
                    presenter.loadData(70004);
                }
            } else {
                presenter.setCurrentPosition(layoutManager.findFirstVisibleItemPosition());
            }
        }
    }

    @Override
    protected void initViews() {
        recyclerGoodsList.setHasFixedSize(true);
        // A single vertical column in normal order; the presenter gets this manager through
        // getLayoutManager.
        layoutManager = new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false);
        recyclerGoodsList.setLayoutManager(layoutManager);
        recyclerGoodsList.addItemDecoration(new SpaceItemDecoration(getActivity().getApplicationContext(), 10006, 0));
        // The flag has to be set before lazyLoad runs, so a page that is already visible loads
        // right away.
        isPrepared = true;
        lazyLoad();
        // Only after this does a pull on this list's own layout call onRefresh.
        mSwipeToLoadLayout.setOnRefreshListener(RushBuyGoodsListFragment.this);
    }

    @Override
    public void initPresenter() {
        // This must run before lazyLoad or onRefresh, since both use the presenter.
        presenter = new RushBuyGoodsListPresenterImpl(RushBuyGoodsListFragment.this);
    }

    @Override
    public Activity getHostActivity() {
        return activity;
    }

    @Override
    public BetterRecyclerView getRecyclerView() {
        return recyclerGoodsList;
    }

    @Override
    public TabItem getTabItem() {
        return indicator;
    }

    @Override
    public SwipeToLoadLayout getSwipeLayout() {
        return mSwipeToLoadLayout;
    }

    @Override
    public LinearLayoutManager getLayoutManager() {
        return layoutManager;
    }

    @Override
    public RelativeLayout getEmptyBaseView() {
        return relativeEmptyBase;
    }

    @Override
    public RelativeLayout getRelativeFloatBtn() {
        return null;
    }

    @Override
    public LinearLayout getLinearFloatBtnNum() {
        return null;
    }

    @Override
    public TextView getTvFloatBtnNumCurrent() {
        return null;
    }

    @Override
    public TextView getTvFloatBtnNumTotal() {
        return null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View source = super.onCreateView(inflater, container, savedInstanceState);
        // The @Bind fields are null until this bind runs on the base class's view.
        ButterKnife.bind(this, source);
        return source;
    }

    @Override
    public void onItemClick(int position) {

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public LinearLayout getLinearFloatBtnToTop() {
        return null;
    }

    @Override
    public LinearLayout getErrorReloadLayout() {
        return linearErrorReload;
    }

    @Override
    public LinearLayout getLoadingView() {
        return linearLoading;
    }

    @Override
    public Button getReloadButton() {
        return btnErrorReload;
    }

    @Override
    protected void onVisible() {
        super.onVisible();
        // The page name joins the class name and the tab title, e.g. title "Today" gives
        // "RushBuyGoodsListFragment_Today".
        StatAgent.onPageStart(RushBuyGoodsListFragment.this.getClass().getSimpleName() + "_" + indicator.getTitle());
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    protected void inflateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_ddq_goods_list, container, false);
        Bundle args = getArguments();
        // This replaces the default TabItem with the tab that newInstance stored.
        indicator = (TabItem) args.getSerializable("indicator");
    }

    @Override
    public void onRefresh() {
        // 70001 is the refresh code, the same one the nine-nine list uses for its pull.
        presenter.loadData(70001);
    }

    /**
     * A pull on the every-day rush page: its indicator hands over to this list's own.
     */
    @Override
    public void onDataRefresh() {
        // The other layout's indicator is cleared first and this one's is set by code, so only one
        // spinner shows while onRefresh runs the same load a pull would.
        EveryRushFragment.swipeToLoadLayout.setRefreshing(false);
        mSwipeToLoadLayout.setRefreshing(true);
        onRefresh();
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this the bound fields are null until the view is created again.
        ButterKnife.unbind(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Marks the shared flag as resumed.
        pauseState = 0;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Marks the shared flag as paused until some instance resumes.
        pauseState = 1;
    }

}
