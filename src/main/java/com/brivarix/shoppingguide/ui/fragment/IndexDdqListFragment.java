/*
 * Lists the goods for one rush-buy round passed in as a RushBuyRoundBean, with a
 * RushBuyListPresenterImpl doing the loading and reading views and the round back through the
 * RushBuyListView getters. inflateView inflates the same list layout as DiscountListFragment and
 * takes the bean from the arguments, onCreateView binds the views, and initViews sets up the
 * RecyclerView, marks the fragment prepared and calls lazyLoad. lazyLoad acts only when prepared
 * and visible, starting the first load or syncing the scroll position. Page statistics are named
 * after the round, and pulling down reloads through the presenter.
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

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.dataoke.shoppingguide.app931985.R;
import com.brivarix.shoppingguide.model.RushBuyRoundBean;
import com.brivarix.shoppingguide.presenter.fpresenter.RushBuyListPresenterImpl;
import com.brivarix.shoppingguide.presenter.fpresenter.contract.RushBuyListPresenter;
import com.brivarix.shoppingguide.ui.fragment.contract.RushBuyListView;
import com.brivarix.shoppingguide.ui.fragment.base.BaseFragment;
import com.brivarix.shoppingguide.ui.widget.BetterRecyclerView;
import com.brivarix.shoppingguide.util.SpaceItemDecoration;
import com.brivarix.shoppingguide.util.log.LogUtil;
import com.xckj.stat.sdk.agent.StatAgent;

/**
 * 单场次商品列表Fragment
 * Use the {@link IndexDdqListFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class IndexDdqListFragment extends BaseFragment implements com.aspsine.swipetoloadlayout.OnRefreshListener, com.bigkoo.convenientbanner.listener.OnItemClickListener, RushBuyListView {

    /**
     * Static, so shared by every instance of this class and separate from DiscountListFragment's
     * copy. onResume sets 0, onPause sets 1, and the last call wins.
     */
    public static int sResumeState = 0;

    @Bind(R.id.swipe_target)
    BetterRecyclerView recyclerGoodsList;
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
    @Bind(R.id.relative_empty_base)
    RelativeLayout relativeEmptyBase;

    /**
     * Created in initPresenter and used without a null check in lazyLoad and onRefresh.
     */
    private RushBuyListPresenter presenter;
    /**
     * Set up in initViews and read in lazyLoad for the first visible position.
     */
    private LinearLayoutManager linearLayoutManager;

    /**
     * A placeholder until inflateView replaces it with the bean passed to newInstance.
     */
    private RushBuyRoundBean roundBean = new RushBuyRoundBean();
    private int flag = 0;

    /**
     * The bean is stored as Serializable under "rushBuyRound", and that key must match the one
     * inflateView reads back.
     */
    public static IndexDdqListFragment newInstance(RushBuyRoundBean roundBean) {
        Bundle bundle = new Bundle();
        // RushBuyRoundBean has to implement Serializable for this call to compile.
        bundle.putSerializable("rushBuyRound", roundBean);
        IndexDdqListFragment fragment = new IndexDdqListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void onInvisible() {
        super.onInvisible();
        // Page statistics end only when wasVisible is set; this fragment has no presenter
        // visibility flag to clear.
        if (wasVisible) {
            StatAgent.onPageEnd();

        }

    }

    @Override
    protected void lazyLoad() {

        LogUtil.log("IndexDdqListFragment_lazyLoad--isVisible-->" + isVisibleToUser);
        // initViews sets isPrepared and then calls here, so loading starts at that point if the
        // fragment is already visible and otherwise this returns without doing anything.
        if (!isVisibleToUser || !isPrepared) {
            return;
        }



        presenter.setCurrentPosition(1);

        // A missing adapter means nothing is loaded yet, so the presenter builds the list and
        // loads with 70004. Otherwise the position of 1 set above gives way to the first visible
        // item, e.g. 5 when item 5 sits at the top.
        if(recyclerGoodsList.getAdapter()==null) {
            if (activity != null) {
                presenter.initList();
                presenter.loadData(70004);
            }
        }else{
            presenter.setCurrentPosition(linearLayoutManager.findFirstVisibleItemPosition());
        }

    }

    @Override
    protected void initViews() {
        recyclerGoodsList.setHasFixedSize(true);
        linearLayoutManager = new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false);
        recyclerGoodsList.setLayoutManager(linearLayoutManager);
        recyclerGoodsList.addItemDecoration(new SpaceItemDecoration(getActivity().getApplicationContext(), 10006, 0));

        // isPrepared must be true before lazyLoad below, or its guard returns at once.
        isPrepared = true;

        lazyLoad();

        mSwipeToLoadLayout.setOnRefreshListener(this);

    }

    @Override
    public void initPresenter() {

        presenter = new RushBuyListPresenterImpl(this);
    }

    @Override
    public Activity getHostActivity() {
        return activity;
    }

    @Override
    public BetterRecyclerView getRecyclerView() {
        return recyclerGoodsList;
    }

    /**
     * Returns the placeholder bean until inflateView has read the argument, and null if the
     * arguments lacked the key.
     */
    @Override
    public RushBuyRoundBean getRoundBean() {
        return roundBean;
    }

    @Override
    public SwipeToLoadLayout getSwipeLayout() {
        return mSwipeToLoadLayout;
    }


    @Override
    public LinearLayoutManager getLayoutManager() {
        return linearLayoutManager;
    }

    @Override
    public RelativeLayout getEmptyBaseView() {
        return relativeEmptyBase;
    }


    /**
     * This list has no float-button group, so the presenter receives null here and from the float
     * getters below.
     */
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
        View v = super.onCreateView(inflater, container, savedInstanceState);
        // 注入
        ButterKnife.bind(this, v);

        return v;
    }

    @Override
    public void onItemClick(int position) {
    }


    @Override
    public void onAttach(Context context) {
        // Only defers to super; unlike DiscountListFragment, this fragment keeps no reference to
        // its host.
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

        // The page name joins the runtime class's simple name and getRound_show(), so a round
        // whose getRound_show() returns "1" is tracked as "IndexDdqListFragment_1"; a null
        // roundBean would throw here.
        StatAgent.onPageStart(this.getClass().getSimpleName() + "_" + roundBean.getRound_show());

    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    protected void inflateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_ddq_goods_list, container, false);
        // Replaces the placeholder with the bean newInstance stored; if the key is absent,
        // getSerializable returns null and roundBean becomes null.
        roundBean = (RushBuyRoundBean) getArguments().getSerializable("rushBuyRound");
    }

    @Override//刷新
    public void onRefresh() {
        // Pull-down refresh uses 70001, distinct from the 70004 of the first load.
        presenter.loadData(70001);


    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the eight bound fields through the view binder after super runs.
        ButterKnife.unbind(this);
    }

    @Override
    public void onResume() {
        super.onResume();

        sResumeState = 0;
    }


    @Override
    public void onPause() {
        super.onPause();

        sResumeState = 1;
    }

}
