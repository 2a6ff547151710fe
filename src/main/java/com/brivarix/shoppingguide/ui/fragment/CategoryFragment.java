/*
 * Lists one category's goods in a two-column grid with pull-to-refresh, and loads only once the
 * fragment is both visible and prepared. inflateView creates the layout and reads the category
 * tag, onCreateView binds the @Bind fields, and initViews sets up the grid and makes the first
 * lazyLoad attempt. The presenter does the loading and reaches the widgets through the
 * GridGoodsListView getters. The float-button views come from static getters on NineNieActivity,
 * the same ones CommonCategoryListFragment uses.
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
import com.brivarix.shoppingguide.presenter.fpresenter.CategoryPresenterImpl;
import com.brivarix.shoppingguide.presenter.fpresenter.contract.CategoryPresenter;
import com.brivarix.shoppingguide.ui.activity.NineNieActivity;
import com.brivarix.shoppingguide.ui.fragment.base.BaseFragment;
import com.brivarix.shoppingguide.ui.fragment.contract.GridGoodsListView;
import com.brivarix.shoppingguide.ui.widget.BetterRecyclerView;
import com.brivarix.shoppingguide.util.SpaceItemDecoration;
import com.xckj.stat.sdk.agent.StatAgent;

public class CategoryFragment extends BaseFragment implements OnRefreshListener,
        com.bigkoo.convenientbanner.listener.OnItemClickListener, GridGoodsListView
{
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

    /**
     * Set in initPresenter. It must exist before initViews runs, because initViews calls lazyLoad,
     * which uses it when the fragment is already visible.
     */
    private CategoryPresenter presenter;


    private GridLayoutManager gridLayoutManager;

    /**
     * Stays empty unless the "categoryTag" argument is non-empty. It reaches the presenter through
     * getCategoryId and appears in the page name built in onVisible.
     */
    private String categoryTag = "";

    @Override
    protected void onInvisible()
    {
        super.onInvisible();
        // Ends the StatAgent page only when wasVisible is set; onVisible starts that page under
        // the class-and-tag name.
        if (wasVisible)
        {
            StatAgent.onPageEnd();
        }
    }

    @Override
    protected void lazyLoad()
    {
        // Both flags are needed because visibility can arrive before initViews sets isPrepared.
        // initViews calls lazyLoad itself to cover that order.
        if (isVisibleToUser && isPrepared)
        {
            // Position 1 is the default. When the list already has an adapter, this is overwritten
            // with the first visible grid position, for example 14 after scrolling past seven
            // rows.
            presenter.updatePosition(1);
            // The adapter is the only record of an earlier load, so a null adapter means this is
            // the first display.
            if (recyclerGoodsList.getAdapter() == null)
            {//第一次加载
                // With no host activity nothing loads, and the next lazyLoad retries because the
                // adapter is still null.
                if (activity != null)
                {
                    presenter.loadData();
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
        // Two spans give the two-column grid that lazyLoad reads positions from.
        gridLayoutManager = new GridLayoutManager(getActivity(), 2);
        recyclerGoodsList.setLayoutManager(gridLayoutManager);
        recyclerGoodsList.addItemDecoration(new SpaceItemDecoration(getActivity().getApplicationContext(), 10004, 5));
        // isPrepared must be set before lazyLoad, or the first load would wait for the next
        // visibility change.
        isPrepared = true;
        lazyLoad();
        // The refresh listener is attached after the first lazyLoad. onRefresh repeats the same
        // presenter.loadData call as the first load.
        mSwipeToLoadLayout.setOnRefreshListener(this);
    }


    @Override
    public void initPresenter()
    {
        presenter = new CategoryPresenterImpl(this);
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
        // These views come through static getters on NineNieActivity rather than the host
        // activity, so every fragment that uses them gets the same views.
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
    public LinearLayout getLinearFloatBtnToTop()
    {
        return NineNieActivity.getLinearFloatBtnToTop();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Fills the @Bind fields from the view that BaseFragment returns. onDestroyView unbinds
        // them, so they are null outside that span.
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
    public LinearLayout getErrorReloadLayout()
    {
        return linearErrorReload;
    }

    @Override
    public Button getReloadButton()
    {
        return btnErrorReload;
    }

    @Override
    protected void onVisible()
    {
        super.onVisible();
        // For tag "5" the page is "CategoryFragment_categoryTag=5"; with no tag the name ends at
        // "=".
        StatAgent.onPageStart(this.getClass().getSimpleName() + "_categoryTag=" + categoryTag);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState)
    {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    protected void inflateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        rootView = inflater.inflate(R.layout.fragment_category, container, false);
        // Reads the key "categoryTag"; a missing or empty value keeps the empty default.
        String tag = getArguments().getString("categoryTag");
        if (!TextUtils.isEmpty(tag))
        {
            categoryTag = tag;
        }
    }


    @Override
    public void onRefresh()
    {
        presenter.loadData();
    }

    @Override
    public void onDestroyView()
    {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }
}
