/*
 * Lists one category's goods in a two-column grid with an order-by view, a loading layout and
 * pull-to-refresh, and loads lazily once the fragment is both visible and prepared. newInstance
 * stores the category tag and inflateView reads it back along with the layout. onCreateView binds
 * the views, and initViews sets up the grid and makes the first lazyLoad attempt. On first display
 * the presenter is initialized and loads; a refresh reloads with a different code. The presenter
 * reaches widgets through the OrderedGoodsListView getters. Lifecycle and visibility callbacks log
 * the tag and the static IndexNineNineFragment.visible flag.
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
import com.dataoke.shoppingguide.app931985.R;
import com.brivarix.shoppingguide.presenter.fpresenter.CommonCategoryListPresenterImpl;
import com.brivarix.shoppingguide.presenter.fpresenter.contract.CommonCategoryListPresenter;
import com.brivarix.shoppingguide.ui.activity.NineNieActivity;
import com.brivarix.shoppingguide.ui.fragment.base.BaseFragment;
import com.brivarix.shoppingguide.ui.fragment.contract.OrderedGoodsListView;
import com.brivarix.shoppingguide.ui.fragment.index.IndexNineNineFragment;
import com.brivarix.shoppingguide.ui.widget.BetterRecyclerView;
import com.brivarix.shoppingguide.ui.widget.GoodsListOrderByView;
import com.brivarix.shoppingguide.util.SpaceItemDecoration;
import com.brivarix.shoppingguide.util.log.LogUtil;
import com.xckj.stat.sdk.agent.StatAgent;

public class CommonCategoryListFragment extends BaseFragment implements OnRefreshListener,
        com.bigkoo.convenientbanner.listener.OnItemClickListener, OrderedGoodsListView
{
    /**
     * Page-name prefix used in onVisible. Because it is the simple class name, tag "5" gives the
     * page "CommonCategoryListFragment_categoryTag=5".
     */
    private static String TAG = CommonCategoryListFragment.class.getSimpleName();
    @Bind(R.id.swipeToLoadLayout)
    SwipeToLoadLayout mSwipeToLoadLayout;

    @Bind(R.id.swipe_target)
    BetterRecyclerView recyclerGoodsList;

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


    private CommonCategoryListPresenter presenter;

    private GridLayoutManager gridLayoutManager;

    /**
     * Empty unless the "category_tag" argument is non-empty. It feeds getCategoryId, the logs and
     * the page name.
     */
    private String categoryTag = "";

    public static CommonCategoryListFragment newInstance(String categoryTag)
    {
        Bundle args = new Bundle();
        // Stored under "category_tag", the key that inflateView reads back. A null or empty tag
        // leaves categoryTag at its empty default.
        args.putString("category_tag", categoryTag);
        CommonCategoryListFragment fragment = new CommonCategoryListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void onInvisible()
    {
        super.onInvisible();
        // Logs and ends the StatAgent page only when wasVisible is set, pairing with the page
        // start in onVisible.
        if (wasVisible)
        {
            LogUtil.log("CommonCategoryListFragment_onInvisible--category_tag-->" + categoryTag);
            LogUtil.log("CommonCategoryListFragment_onInvisible--isVisible-->" + IndexNineNineFragment.visible);
            StatAgent.onPageEnd();
        }
    }

    @Override
    protected void lazyLoad()
    {
        // Both flags are required. initViews sets isPrepared and calls this itself in case visibility
        // arrived first.
        if (isVisibleToUser && isPrepared)
        {
            LogUtil.log("CommonCategoryListFragment_lazyLoad---->" + categoryTag);
            // Position 1 is the default. Once an adapter exists, it is replaced by the first
            // visible grid position, for example 14 after scrolling past seven two-item rows.
            presenter.updatePosition(1);
            // A null adapter is the only sign that no load has happened yet.
            if (recyclerGoodsList.getAdapter() == null)
            {//第一次加载
                if (activity != null)
                {
                    // init runs only on this first-load path, right before loadData; a refresh
                    // calls loadData without it. If activity is null neither call runs, and the
                    // next lazyLoad retries both because the adapter is still null.
                    presenter.init();
                    // The first load passes 70002 and onRefresh passes 70001, so the presenter
                    // receives a different code for each kind of load.
                    presenter.loadData(70002);
                }
            } else
            {//如果是已经请求过的，那么也需要处理
                presenter.updatePosition(gridLayoutManager.findFirstVisibleItemPosition());
            }
        }
    }

    @Override
    protected void initViews()
    {
        recyclerGoodsList.setHasFixedSize(true);
        // Two spans make the two-column grid whose first visible position lazyLoad reads.
        gridLayoutManager = new GridLayoutManager(getActivity(), 2);
        recyclerGoodsList.setLayoutManager(gridLayoutManager);
        recyclerGoodsList.addItemDecoration(new SpaceItemDecoration(getActivity().getApplicationContext(), 10004, 5));
        // Set before lazyLoad so that this call can load at once if the fragment is already
        // visible.
        isPrepared = true;
        lazyLoad();
        mSwipeToLoadLayout.setOnRefreshListener(this);
    }

    @Override
    public void initPresenter()
    {
        presenter = new CommonCategoryListPresenterImpl(this);
    }

    @Override
    public Activity getHostActivity()
    {
        return activity;
    }

    @Override
    public BetterRecyclerView getRecyclerView()
    {
        return recyclerGoodsList;
    }

    @Override
    public String getCategoryId()
    {
        return categoryTag;
    }

    @Override
    public GoodsListOrderByView getOrderByView()
    {
        return orderView;
    }

    @Override
    public SwipeToLoadLayout getSwipeLayout()
    {
        return mSwipeToLoadLayout;
    }

    @Override
    public GridLayoutManager getLayoutManager()
    {
        return gridLayoutManager;
    }

    @Override
    public RelativeLayout getRelativeFloatBtn()
    {
        // The float-button views come from static getters on NineNieActivity, the same ones
        // CategoryFragment uses.
        return NineNieActivity.getRelativeFloatBtn();
    }

    @Override
    public LinearLayout getLinearFloatBtnNum()
    {
        return NineNieActivity.getLinearFloatBtnNum();
    }

    @Override
    public TextView getTvFloatBtnNumCurrent()
    {
        return NineNieActivity.getTvFloatBtnNumCurrent();
    }

    @Override
    public TextView getTvFloatBtnNumTotal()
    {
        return NineNieActivity.getTvFloatBtnNumTotal();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Fills the @Bind fields, including orderView and linearLoading, which getOrderByView and
        // getLoadingView return. onDestroyView unbinds them.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onItemClick(int position)
    {

    }

    @Override
    public void onAttach(Context context)
    {
        super.onAttach(context);
    }


    @Override
    public LinearLayout getLinearFloatBtnToTop()
    {
        return NineNieActivity.getLinearFloatBtnToTop();
    }

    @Override
    public LinearLayout getErrorReloadLayout()
    {
        return linearErrorReload;
    }

    @Override
    public LinearLayout getLoadingView()
    {
        return linearLoading;
    }

    @Override
    public Button getReloadButton()
    {
        return btnErrorReload;
    }

    @Override
    public void onVisible()
    {
        super.onVisible();
        LogUtil.log("CommonCategoryListFragment_onVisible--category_tag-->" + categoryTag);
        LogUtil.log("CommonCategoryListFragment_onVisible--isVisible-->" + IndexNineNineFragment.visible);
        StatAgent.onPageStart(TAG + "_categoryTag=" + categoryTag);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState)
    {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    protected void inflateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        rootView = inflater.inflate(R.layout.fragment_nine_nine_list, container, false);
        // Reads the key "category_tag", matching newInstance; a missing or empty value keeps the
        // empty default.
        String tag = getArguments().getString("category_tag");
        if (!TextUtils.isEmpty(tag))
        {
            categoryTag = tag;
        }
    }

    @Override
    public void onRefresh()
    {
        presenter.loadData(70001);
    }

    @Override
    public void onStart()
    {
        super.onStart();
        LogUtil.log("CommonCategoryListFragment_onStart--category_tag-->" + categoryTag);
    }

    @Override
    public void onDestroyView()
    {
        super.onDestroyView();
        // Clears the eight view fields after the view is destroyed; the tag and the presenter stay
        // on the fragment.
        ButterKnife.unbind(this);
    }

    @Override
    public void onResume()
    {
        super.onResume();
        LogUtil.log("CommonCategoryListFragment_onResume--category_tag-->" + categoryTag);

    }

    @Override
    public void onPause()
    {
        super.onPause();
        LogUtil.log("CommonCategoryListFragment_onPause--category_tag-->" + categoryTag);
    }
}
