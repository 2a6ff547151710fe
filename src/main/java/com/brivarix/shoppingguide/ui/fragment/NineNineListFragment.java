/*
 * Shows the goods for one category tag as a two-column grid inside the nine-nine index page, and
 * hands its widgets to a NineNineListPresenter that does the loading, paging and refresh. The tag
 * comes in through the arguments set by newInstance and is read back in inflateView. onCreateView
 * binds the views, initViews builds the grid and marks the page prepared, and lazyLoad starts the
 * first load only once the page is both visible and prepared; later visits only record where the
 * grid is scrolled. The floating-button views come from static getters on IndexNineNineFragment,
 * and onVisible and onInvisible open and close page statistics named after the tag.
 */
package com.brivarix.shoppingguide.ui.fragment;

import android.app.Activity;
import android.content.Context;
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
import com.brivarix.shoppingguide.presenter.fpresenter.NineNineListPresenterImpl;
import com.brivarix.shoppingguide.presenter.fpresenter.contract.NineNineListPresenter;
import com.brivarix.shoppingguide.ui.fragment.contract.OrderedGoodsListView;
import com.brivarix.shoppingguide.ui.fragment.base.BaseChildFragment;
import com.brivarix.shoppingguide.ui.fragment.index.IndexNineNineFragment;
import com.brivarix.shoppingguide.ui.widget.BetterRecyclerView;
import com.brivarix.shoppingguide.ui.widget.GoodsListOrderByView;
import com.brivarix.shoppingguide.util.SpaceItemDecoration;
import com.brivarix.shoppingguide.util.StatPageUtil;
import com.brivarix.shoppingguide.util.log.LogUtil;
import com.xckj.stat.sdk.agent.StatAgent;

public class NineNineListFragment extends BaseChildFragment implements OnRefreshListener,
        com.bigkoo.convenientbanner.listener.OnItemClickListener, OrderedGoodsListView {

    /**
     * Prefix of the page name that onVisible passes to StatAgent.
     */
    private static String logTag = NineNineListFragment.class.getSimpleName();

    private NineNineListPresenter presenter;
    /**
     * Stays empty when the argument is missing or empty; it keys both statistics page names and
     * getCategoryId, which is how the presenter can learn the category.
     */
    private String categoryTag = "";

    public static void onTabVisible() {}

    /**
     * The key "category_tag" must match the one read in inflateView.
     */
    public static NineNineListFragment newInstance(String category_tag) {
        Bundle args = new Bundle();
        args.putString("category_tag", category_tag);
        NineNineListFragment fragment = new NineNineListFragment();
        fragment.setArguments(args);
        return fragment;
    }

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

    @Bind(R.id.order_view_nine_nine_list)
    GoodsListOrderByView orderView;

    @Bind(R.id.linear_loading)
    LinearLayout linearLoading;

    /**
     * Created in initViews; lazyLoad reads it on return visits, and the presenter gets it through
     * getLayoutManager.
     */
    private GridLayoutManager layoutManager;

    @Override
    protected void onInvisible() {
        super.onInvisible();
        // Page-end statistics are sent only when wasVisible is set, and the StatService name is
        // built the same way as in onVisible so the two calls match.
        if (wasVisible) {
            LogUtil.log("NineNineListFragment_onInvisible--isVisible-->" + IndexNineNineFragment.visible);
            LogUtil.log("NineNineListFragment_onInvisible--category_tag-->" + categoryTag);
            StatAgent.onPageEnd();
            StatService.onPageEnd(activity.getApplicationContext(),
                    StatPageUtil.getPageName("f_nine", categoryTag));
        }
    }

    @Override
    public void onPrepared() {

    }

    @Override
    protected void lazyLoad() {
        // Both flags are required. Visibility can arrive before initViews has bound the views,
        // and initViews can run while the page is hidden. initViews sets isPrepared and calls
        // this method again, so whichever of the two comes last starts the load.
        if (isVisibleToUser && isPrepared) {
            LogUtil.log("NineNineListFragment_lazyLoad--category_tag-->" + categoryTag);
            // Position 1 is set for a first load; on a return visit it is replaced below, e.g. by
            // 14 if item 14 is the first one showing in the grid.
            presenter.setCurrentPosition(1);
            // No adapter means nothing has been shown yet, so the presenter is set up and loads
            // with 70002, a different code from the 70001 that onRefresh passes.
            if (recyclerGoodsList.getAdapter() == null) {
                // Without a host activity nothing loads and the adapter stays null, so the next
                // call that finds both flags set tries again.
                if (activity != null) {
                    presenter.init();
                    presenter.loadData(70002);
                }
            } else {
                presenter.setCurrentPosition(layoutManager.findFirstVisibleItemPosition());
            }
        }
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
        return categoryTag;
    }

    @Override
    public GoodsListOrderByView getOrderByView() {
        return orderView;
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
     * All four floating-button getters return views held statically by IndexNineNineFragment, so
     * every instance of this class drives the same buttons.
     */
    @Override
    public RelativeLayout getRelativeFloatBtn() {
        return IndexNineNineFragment.getRelativeFloatBtn();
    }

    @Override
    public LinearLayout getLinearFloatBtnNum() {
        return IndexNineNineFragment.getLinearFloatBtnNum();
    }

    @Override
    public TextView getTvFloatBtnNumCurrent() {
        return IndexNineNineFragment.getTvFloatBtnNumCurrent();
    }

    @Override
    public TextView getTvFloatBtnNumTotal() {
        return IndexNineNineFragment.getTvFloatBtnNumTotal();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Binding runs on the view the base class returns, so the @Bind fields are null until this
        // line has run.
        View source = super.onCreateView(inflater, container, savedInstanceState);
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
        return IndexNineNineFragment.getLinearFloatBtnToTop();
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
    protected void initViews() {
        recyclerGoodsList.setHasFixedSize(true);
        // Two columns. lazyLoad and the presenter use this same manager instance.
        layoutManager = new GridLayoutManager(getActivity(), 2);
        recyclerGoodsList.setLayoutManager(layoutManager);
        recyclerGoodsList.addItemDecoration(new SpaceItemDecoration(getActivity().getApplicationContext(), 10004, 5));
        // isPrepared has to be set before lazyLoad runs; otherwise its check fails and the first
        // load waits for the next visibility change.
        isPrepared = true;
        lazyLoad();
        // After this a pull gesture calls onRefresh.
        mSwipeToLoadLayout.setOnRefreshListener(this);

    }

    @Override
    public void initPresenter() {
        // lazyLoad and onRefresh both call the presenter, so this has to run before either of
        // them.
        presenter = new NineNineListPresenterImpl(this);
    }

    @Override
    public void onVisible() {
        super.onVisible();
        LogUtil.log("NineNineListFragment_onVisible--isVisible-->" + IndexNineNineFragment.visible);
        LogUtil.log("NineNineListFragment_onVisible--category_tag-->" + categoryTag);
        // The StatAgent name joins the class name and the tag, e.g. tag "3" gives
        // "NineNineListFragment_categoryTag=3"; the StatService call is skipped when there is no
        // activity.
        StatAgent.onPageStart(logTag + "_categoryTag=" + categoryTag);
        if (activity != null) {
            StatService.onPageStart(activity.getApplicationContext(),
                    StatPageUtil.getPageName("f_nine", categoryTag));
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    protected void inflateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_nine_nine_list, container, false);
        Bundle args = getArguments();
        // A null or empty tag leaves categoryTag at its empty default.
        String category_tag = args.getString("category_tag");
        if (!TextUtils.isEmpty(category_tag)) {
            categoryTag = category_tag;
        }
    }

    @Override
    public void onRefresh() {
        // A pull reloads with code 70001, the same code the tab list fragment uses for its
        // refresh.
        presenter.loadData(70001);
    }

    @Override
    public void onStart() {
        super.onStart();
        LogUtil.log("NineNineListFragment_onStart--category_tag-->" + categoryTag);
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // From here until the next bind, every @Bind field is null.
        ButterKnife.unbind(this);
    }

    @Override
    public void onResume() {
        super.onResume();

        LogUtil.log("NineNineListFragment_onResume--category_tag-->" + categoryTag);
    }

    @Override
    public void onPause() {
        super.onPause();

        LogUtil.log("NineNineListFragment_onPause--category_tag-->" + categoryTag);
    }

}
