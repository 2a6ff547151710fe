/*
 * Shows one category's goods as a vertical list with loading, error-reload and empty views, and
 * lets a SnapUpListPresenter fill and page it through the SnapUpListView getters. newInstance
 * stores the category id in the arguments and inflateView copies it into categoryId. onCreateView
 * binds the views, then initViews sets up the list and calls lazyLoad, which loads only once the
 * fragment is both visible and prepared. The float-button getters read from the SnapUpNewActivity
 * saved in onAttach.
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
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.dataoke.shoppingguide.app931985.R;
import com.brivarix.shoppingguide.presenter.fpresenter.SnapUpListPresenterImpl;
import com.brivarix.shoppingguide.presenter.fpresenter.contract.SnapUpListPresenter;
import com.brivarix.shoppingguide.ui.activity.SnapUpNewActivity;
import com.brivarix.shoppingguide.ui.fragment.contract.SnapUpListView;
import com.brivarix.shoppingguide.ui.fragment.base.BaseFragment;
import com.brivarix.shoppingguide.ui.widget.BetterRecyclerView;
import com.brivarix.shoppingguide.util.SpaceItemDecoration;
import com.brivarix.shoppingguide.util.log.LogUtil;
import com.xckj.stat.sdk.agent.StatAgent;

public class SnapUpListFragment extends BaseFragment implements OnRefreshListener, OnItemClickListener,
        SnapUpListView {
    /* 控件 */
    @Bind(R.id.swipe_target)
    BetterRecyclerView recyclerGoodsList;
    @Bind(R.id.swipeToLoadLayout)
    SwipeToLoadLayout mSwipeToLoadLayout;
    // 点击重试/无网络布局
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
    private SnapUpListPresenter presenter;
    private int pageNumber = 0;
    /**
     * Stays -1 until inflateView reads the cid argument, so getCategoryId and the statistics page
     * name give -1 if they are used earlier.
     */
    private int categoryId = -1;// 榜单分类
    /**
     * Static, so every instance shares it: onPause() sets it to 1 and onResume() sets it to 0, and the last
     * call wins.
     */
    public static int sResumeState = 0;// 程序可见状态
    /**
     * Created in initViews. The reuse branch of lazyLoad reads it, so it is null until initViews
     * has run.
     */
    private LinearLayoutManager layoutManager;

    /**
     * putSerializable boxes the int cid as an Integer, and inflateView reads it back with getInt.
     * For example, newInstance(5) gives categoryId 5.
     */
    public static SnapUpListFragment newInstance(int cid) {
        Bundle args = new Bundle();
        args.putSerializable("cid", cid);
        SnapUpListFragment fragment = new SnapUpListFragment();

        fragment.setArguments(args);
        return fragment;
    }
    @Bind(R.id.relative_empty_base)
    RelativeLayout relativeEmptyBase;

    /* SnapUpNewActivity */
    SnapUpNewActivity snapUpActivity;
    /**
     * Closes the statistics page opened in onVisible. Both calls check wasVisible so start and
     * end stay paired.
     */
    @Override
    protected void onInvisible() {
        super.onInvisible();
        if (wasVisible) {
            StatAgent.onPageEnd();
        }
    }
    @Override
    protected void onVisible() {
        super.onVisible();
        if (wasVisible) {
            StatAgent.onPageStart("实时疯抢榜_"+categoryId);
            LogUtil.log("SnapUpListFragment_onVisible---->" + categoryId);
        }
    }
    @Override
    protected void lazyLoad() {
        LogUtil.log("IndexDdqListFragment_lazyLoad--isVisible-->" + isVisibleToUser);
        // Both flags must hold. This class sets isPrepared only in initViews, so a call made
        // before the views are ready returns here.
        if (!isVisibleToUser || !isPrepared) {
            return;
        }
        // Runs on every pass that gets past the guard and before the adapter check, so the first
        // pass asks for page 1 before any adapter exists.
        presenter.loadPage(1);

        // The adapter is built and data fetched only on the first pass, and only while activity is
        // set. Later passes reuse the adapter and pass layoutManager.findFirstVisibleItemPosition() to loadPage.
        if (recyclerGoodsList.getAdapter() == null) {
            if (activity != null ){
                presenter.initAdapter();
                // If activity is still null, neither call runs, and later passes come back to this
                // branch for as long as no adapter has been set.
                presenter.loadData(70004);
            }

        } else {
            presenter.loadPage(layoutManager.findFirstVisibleItemPosition());
        }
    }
    @Override
    protected void initViews() {
        // Needs the bound views, so it must run after ButterKnife.bind in onCreateView. presenter
        // must also exist, because the lazyLoad call below uses it.
        recyclerGoodsList.setHasFixedSize(true);
        layoutManager = new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false);
        recyclerGoodsList.setLayoutManager(layoutManager);
        recyclerGoodsList.addItemDecoration(new SpaceItemDecoration(getActivity().getApplicationContext(), 10014, 7));
        // isPrepared is set and layoutManager is built before lazyLoad, so its guard passes and
        // its reuse branch has a manager to read.
        isPrepared = true;
        lazyLoad();
        // The refresh listener is registered, but refresh is then disabled on the layout, so a
        // pull gesture does not reach onRefresh while it stays off.
        mSwipeToLoadLayout.setOnRefreshListener(this);
        mSwipeToLoadLayout.setRefreshEnabled(false);
    }
    @Override
    public void initPresenter() {
        // Hands this fragment to the presenter as its SnapUpListView. lazyLoad and onRefresh use
        // the result, so this must run before them.
        presenter = new SnapUpListPresenterImpl(this);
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
    public int getCategoryId() {
        return categoryId;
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
    /**
     * These getters return views of the host SnapUpNewActivity held in snapUpActivity, not views
     * from this fragment's layout.
     */
    @Override
    public RelativeLayout getRelativeFloatBtn() {
        return snapUpActivity.getRelativeFloatBtn();
    }
    @Override
    public LinearLayout getLinearFloatBtnNum() {
        return snapUpActivity.getLinearFloatBtnNum();
    }
    @Override
    public TextView getTvFloatBtnNumCurrent() {
        return snapUpActivity.getTvFloatBtnNumCurrent();
    }
    @Override
    public TextView getTvFloatBtnNumTotal() {
        return snapUpActivity.getTvFloatBtnNumTotal();
    }

    @Override
    public LinearLayout getLinearFloatBtnToTop() {
        return snapUpActivity.getLinearFloatBtnToTop();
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
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The root returned by super.onCreateView is what ButterKnife binds into, so every @Bind
        // id must be in that tree.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);
        return view;
    }
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must be a SnapUpNewActivity; any other context makes this cast throw
        // ClassCastException.
        snapUpActivity = (SnapUpNewActivity) context;
    }
    @Override
    protected void inflateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_ddq_goods_list, container, false);
        categoryId = getArguments().getInt("cid");
    }
    /* SwipeToLoadLayout 监听器 */
    @Override
    public void onRefresh() {
        presenter.loadData(70001);
    }
    /* ConvenientBanner OnItemClickListener */
    @Override
    public void onItemClick(int position) {
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound fields through the ViewBinder, so the view getters return null until the
        // next onCreateView.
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
