/*
 * Shows one category of discounted goods in a pull-to-refresh list, leaving loading, paging and
 * list state to a DiscountListPresenterImpl that reads what it needs back through the
 * PagedListView getters. inflateView inflates the layout and copies the cid and cBanner arguments,
 * onCreateView binds the views, and initViews configures the RecyclerView before marking the
 * fragment prepared and calling lazyLoad. lazyLoad acts only once the fragment is both prepared
 * and visible, either starting the first load or recording the scroll position. Float-button views
 * come from the host DiscountActivity.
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
import com.brivarix.shoppingguide.presenter.fpresenter.DiscountListPresenterImpl;
import com.brivarix.shoppingguide.presenter.fpresenter.contract.DiscountListPresenter;
import com.brivarix.shoppingguide.ui.activity.DiscountActivity;
import com.brivarix.shoppingguide.ui.fragment.contract.PagedListView;
import com.brivarix.shoppingguide.ui.fragment.base.BaseFragment;
import com.brivarix.shoppingguide.ui.widget.BetterRecyclerView;
import com.brivarix.shoppingguide.util.SpaceItemDecoration;
import com.brivarix.shoppingguide.util.log.LogUtil;
import com.xckj.stat.sdk.agent.StatAgent;

/**
 * 折上折商品列表Fragment
 * Use the {@link DiscountListFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class DiscountListFragment extends BaseFragment implements com.aspsine.swipetoloadlayout.OnRefreshListener, com.bigkoo.convenientbanner.listener.OnItemClickListener, PagedListView {

    /**
     * Static, so one value is shared by every instance of this class: onResume sets it to 0 and onPause sets
     * it to 1, and the last call on any instance wins.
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
     * Created in initPresenter; lazyLoad and onRefresh call it without a null check, so
     * initPresenter has to run before either.
     */
    private DiscountListPresenter presenter;
    /**
     * Built in initViews; lazyLoad asks it for the first visible item once the list already has an
     * adapter.
     */
    private LinearLayoutManager linearLayoutManager;

    /**
     * Stays -1 until inflateView copies the "cid" argument in, so anything reading it earlier
     * sees -1.
     */
    private int categoryId = -1;
    /**
     * Replaced in inflateView by the cBanner argument and handed to the presenter through
     * getBanner.
     */
    private String banner = "";
    /**
     * Set in onAttach by casting the context, so this fragment can only attach to a
     * DiscountActivity; the three float-button getters forward to it.
     */
    DiscountActivity discountActivity;
    private int flag = 0;

    /**
     * The keys "cid" and "cBanner" must match the ones inflateView reads back.
     */
    public static DiscountListFragment newInstance(int cid,String cBanner) {
        Bundle bundle = new Bundle();
        // The int is boxed to an Integer, which getInt in inflateView reads back.
        bundle.putSerializable("cid",cid);
        bundle.putSerializable("cBanner",cBanner);
        DiscountListFragment fragment = new DiscountListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void onInvisible() {
        super.onInvisible();
        // Ends page statistics only for a resumed page, matching the wasVisible check in onVisible so
        // start and end calls stay paired.
        if (wasVisible) {
            if (presenter != null) {
                presenter.setVisible(false);
            }

            StatAgent.onPageEnd();

        }

    }

    @Override
    protected void lazyLoad() {

        LogUtil.log("IndexDdqListFragment_lazyLoad--isVisible-->" + isVisibleToUser);
        // Both conditions are needed: initViews sets isPrepared and then calls this method, so a
        // fragment that is already visible loads right there, while one that is not visible
        // returns without doing anything.
        if (!isVisibleToUser || !isPrepared) {
            return;
        }


        // The position is reset to 1 first and overwritten only when the list already has an
        // adapter.
        presenter.setCurrentPosition(1);

        if (recyclerGoodsList != null) {
            // No adapter means nothing has been loaded yet, so the presenter builds the list and
            // loads with 70004; otherwise it only resyncs to the scroll, e.g. with item 12 at the
            // top the call becomes setCurrentPosition(12).
            if(recyclerGoodsList.getAdapter()==null) {
                if (activity != null) {
                    presenter.initList();
                    presenter.loadData(70004);
                }
            }else{
                presenter.setCurrentPosition(linearLayoutManager.findFirstVisibleItemPosition());
            }
        }

    }

    @Override
    protected void initViews() {
        recyclerGoodsList.setHasFixedSize(true);
        linearLayoutManager = new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false);
        recyclerGoodsList.setLayoutManager(linearLayoutManager);
        recyclerGoodsList.addItemDecoration(new SpaceItemDecoration(getActivity().getApplicationContext(), 10015, 10));

        // isPrepared is set before the call below so that lazyLoad's guard can pass.
        isPrepared = true;

        lazyLoad();

        // Pull-down gestures reach onRefresh only after this registration.
        mSwipeToLoadLayout.setOnRefreshListener(this);

    }

    @Override
    public void initPresenter() {

        presenter = new DiscountListPresenterImpl(this);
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
    public String getBanner() {
        return banner;
    }

    @Override
    public String getCategoryId() {
        // Returned as text, for example "3", or "-1" while categoryId still holds its initial
        // value.
        return String.valueOf(categoryId);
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


    @Override
    public RelativeLayout getRelativeFloatBtn() {
        // Needs onAttach to have run; before that discountActivity is null and this call throws.
        return discountActivity.getRelativeFloatBtn();
    }
    @Override
    public LinearLayout getLinearFloatBtnNum() {
        return discountActivity.getLinearFloatBtnNum();
    }

    @Override
    public LinearLayout getLinearFloatBtnToTop() {
        return discountActivity.getLinearFloatBtnToTop();
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The root view comes from super.onCreateView; the bound fields stay null until
        // ButterKnife binds them on this root.
        View v = super.onCreateView(inflater, container, savedInstanceState);
        // 注入
        ButterKnife.bind(this, v);

        return v;
    }

    /**
     * Item clicks reported through this listener are ignored.
     */
    @Override
    public void onItemClick(int position) {
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        discountActivity = (DiscountActivity) context;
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
        // Statistics start only while resumed. With categoryId 3 the page name is "折上折_3"; before
        // inflateView runs it would be "折上折_-1".
        if (wasVisible) {

            StatAgent.onPageStart("折上折_"+categoryId);

            LogUtil.log("DiscountListFragment_onVisible---->"+categoryId);

            if (presenter != null) {
                presenter.setVisible(true);
            }

        }

    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

    }

    @Override
    protected void inflateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_ddq_goods_list, container, false);
        // Reads the bundle newInstance stored; a fragment created without that bundle gets null
        // from getArguments and fails here.
        categoryId = getArguments().getInt("cid");
        banner = getArguments().getString("cBanner");

    }

    @Override//刷新
    public void onRefresh() {

        // A pull-down reloads with 70001, while the first load in lazyLoad uses 70004.
        presenter.loadData(70001);

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbind runs after super and sets the eight bound fields to null; lazyLoad's null check
        // on recyclerGoodsList covers calls after this point.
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
