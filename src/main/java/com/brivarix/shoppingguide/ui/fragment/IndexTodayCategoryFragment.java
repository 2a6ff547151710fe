/*
 * Shows one category's goods in a two-column pull-to-refresh grid on the home screen, and hands
 * all list work to a TodayCategoryPresenterImpl created in initPresenter. inflateView loads the
 * layout and reads the category id, onCreateView binds the views, and initViews builds the grid
 * and sets isPrepared before the first lazyLoad. lazyLoad sets up the list and starts the first
 * load only when the fragment is both visible and prepared; later visible passes only report the
 * scroll position. The presenter reads its views back through the OrderedGridView getters, and the
 * floating-button and divider getters forward to static getters on IndexTodayNewsFragment.
 */
package com.brivarix.shoppingguide.ui.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.text.TextUtils;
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
import com.baidu.mobstat.StatService;
import com.dataoke.shoppingguide.app931985.R;
import com.brivarix.shoppingguide.presenter.fpresenter.TodayCategoryPresenterImpl;
import com.brivarix.shoppingguide.presenter.fpresenter.contract.TodayCategoryPresenter;
import com.brivarix.shoppingguide.ui.fragment.contract.OrderedGridView;
import com.brivarix.shoppingguide.ui.fragment.base.BaseFragment;
import com.brivarix.shoppingguide.ui.fragment.index.IndexTodayNewsFragment;
import com.brivarix.shoppingguide.ui.widget.BetterRecyclerView;
import com.brivarix.shoppingguide.ui.widget.GoodsListOrderByView;
import com.brivarix.shoppingguide.util.SpaceItemDecoration;
import com.brivarix.shoppingguide.util.StatPageUtil;
import com.brivarix.shoppingguide.util.log.LogUtil;
import com.xckj.stat.sdk.agent.StatAgent;

/**
 * @des 首页分类商品列表fragment
 */

public class IndexTodayCategoryFragment extends BaseFragment implements OnRefreshListener,
        com.bigkoo.convenientbanner.listener.OnItemClickListener, OrderedGridView {

    IndexTodayNewsFragment newsFragment = new IndexTodayNewsFragment();

    @Bind(R.id.swipe_target)
    BetterRecyclerView recyclerGoodsList;
    @Bind(R.id.swipeToLoadLayout)
    SwipeToLoadLayout mSwipeToLoadLayout;
    @Bind(R.id.order_view_today_category)
    GoodsListOrderByView orderView;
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
     * Created in initPresenter; lazyLoad and onRefresh both call it, so initPresenter has to run
     * before either of them.
     */
    private TodayCategoryPresenter presenter;

    private GridLayoutManager layoutManager;

    /**
     * Stays empty when the "cid" argument is missing or empty. The same value feeds the stat page
     * names and the presenter through getCategoryId.
     */
    private String cid = "";



    /**
     * cid is stored as its decimal string so inflateView can read it back with getString; the tag
     * is not stored.
     */
    public static IndexTodayCategoryFragment newInstance(String tag, int cid) {
        Bundle bundle = new Bundle();
        // An int always gives a non-empty string, for example 12 becomes "12", so a fragment made
        // here always has its cid replaced in inflateView.
        bundle.putString("cid", "" + cid);
        IndexTodayCategoryFragment fragment = new IndexTodayCategoryFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void onInvisible() {
        super.onInvisible();
        // The onPageEnd calls run only when wasVisible is set, pairing them with the onPageStart
        // calls in onVisible. StatService gets the same page name that onVisible builds.
        if (wasVisible) {
            StatAgent.onPageEnd();
            StatService.onPageEnd(activity.getApplicationContext(), StatPageUtil.getPageName("f_index_category", cid));
        }
    }

    @Override
    protected void lazyLoad() {
        // Called from initViews and on visibility changes. It only acts once the fragment is
        // visible and initViews has set isPrepared, so the views are ready.
        if (isVisibleToUser && isPrepared) {
            // Position 1 is reported on every pass. When an adapter already exists, the else
            // branch replaces it with the grid's first visible item, so only the first visit keeps
            // 1.
            presenter.updatePosition(1);
            // A null adapter marks the first pass. Only then do setupList, setupOrderView and the
            // first loadGoodsList run, with the load started after both setup calls. It passes
            // 70002, while onRefresh passes 70001 to the same method.
            if (recyclerGoodsList.getAdapter() == null) {
                presenter.setupList();
                presenter.setupOrderView();
                // 首次加载
                presenter.loadGoodsList(70002);
            } else {
                presenter.updatePosition(layoutManager.findFirstVisibleItemPosition());
            }
        }
    }

    @Override
    protected void initViews() {
        recyclerGoodsList.setHasFixedSize(true);
        // Two-column grid; the presenter reaches it through getLayoutManager.
        layoutManager = new GridLayoutManager(getActivity(), 2);
        recyclerGoodsList.setLayoutManager(layoutManager);
        recyclerGoodsList.addItemDecoration(new SpaceItemDecoration(getActivity().getApplicationContext(), 10005, 5));
        mSwipeToLoadLayout.setOnRefreshListener(this);
        // isPrepared is set only after the layout manager and refresh listener are in place, so
        // lazyLoad never reaches findFirstVisibleItemPosition with a null layoutManager.
        isPrepared = true;
        lazyLoad();
    }


    @Override
    public void initPresenter() {
        // Passes this as the view. The presenter reaches widgets through the getters below, which
        // return the bound fields, so they are null before onCreateView binds and after
        // onDestroyView unbinds.
        presenter = new TodayCategoryPresenterImpl(this);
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
    public String getCategoryId() {
        return cid;
    }

    @Override
    public SwipeToLoadLayout getSwipeLayout() {
        return mSwipeToLoadLayout;
    }

    @Override
    public GridLayoutManager getLayoutManager() {
        return layoutManager;
    }

    /**
     * The floating-button widgets come from static getters on IndexTodayNewsFragment, which
     * IndexTodayNewsArrivalFragment calls as well.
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
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onItemClick(int position) {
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
    public GoodsListOrderByView getOrderByView() {
        return orderView;
    }

    @Override
    public Button getReloadButton() {
        return btnErrorReload;
    }

    @Override
    public View getDividerView() {
        return IndexTodayNewsFragment.getViewCutLine();
    }


    @Override
    protected void onVisible() {
        super.onVisible();
        // StatAgent gets the class name plus the cid, so cid "12" gives
        // "IndexTodayCategoryFragment_cid=12". StatService gets the name StatPageUtil builds, and
        // onInvisible ends both.
        StatAgent.onPageStart(this.getClass().getSimpleName() + "_cid=" + cid);
        StatService.onPageStart(activity.getApplicationContext(), StatPageUtil.getPageName("f_index_category", cid));
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    protected void inflateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_toady_category, container, false);
        Bundle bundle = getArguments();
        // The bundle is used directly, so this fragment needs arguments. TextUtils.isEmpty treats
        // null and "" alike, and either one leaves cid at its default.
        String cids = bundle.getString("cid");
        if (!TextUtils.isEmpty(cids)) {
            cid = cids;
        }
        LogUtil.log("IndexTodayCategoryFragment_initRootView--cid-->" + cid);
    }


    @Override
    public void onRefresh() {
        // Pull-to-refresh goes through the same presenter method as the first load, with code
        // 70001 in place of 70002.
        presenter.loadGoodsList(70001);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound fields after the base teardown, so the view getters return null until
        // the next bind.
        ButterKnife.unbind(this);

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }
}
