/*
 * Hosts the hourly rush page, a ViewPager with one page per sale round under a custom tab strip,
 * driven by a DdqPresenter. inflateView stores the pager and tab container in static fields.
 * initViews installs an empty DdqFragmentAdapter and asks the presenter to load the rounds, and
 * the static updateRushRounds then fills the adapter and rebuilds the tabs. Selecting a page
 * passes its position and that tab's value to the presenter. Visibility is reported to Baidu's
 * StatService, and onDestroyView clears the static view references.
 */
package com.brivarix.shoppingguide.ui.fragment.index;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.baidu.mobstat.StatService;
import com.dataoke.shoppingguide.app931985.R;
import com.brivarix.shoppingguide.adapter.DdqFragmentAdapter;
import com.brivarix.shoppingguide.model.RushBuyRoundBean;
import com.brivarix.shoppingguide.presenter.fpresenter.DdqPresenterImpl;
import com.brivarix.shoppingguide.presenter.fpresenter.contract.DdqPresenter;
import com.brivarix.shoppingguide.ui.fragment.base.BaseFragment;
import com.brivarix.shoppingguide.ui.fragment.contract.FrameContainerView;
import com.brivarix.shoppingguide.ui.widget.HackyViewPager;
import com.brivarix.shoppingguide.ui.widget.tablayout.CustomTabLayout;
import com.brivarix.shoppingguide.ui.widget.tablayout.TabItem;

import java.util.ArrayList;
import java.util.List;

public class IndexDdqFragment extends BaseFragment implements FrameContainerView {
    /**
     * These are static so the static setTabItems and updateRushRounds can reach the views of the
     * most recently inflated instance, until its view is destroyed.
     */
    static HackyViewPager viewPager;
    static DdqFragmentAdapter pagerAdapter;
    @Bind(R.id.relative_tab_bac)
    RelativeLayout relativeTabBac;
    @Bind(R.id.tv_title_rush_buy)
    TextView tvTitleRushBuy;
    @Bind(R.id.linear_loading)
    LinearLayout linearLoading;
    @Bind(R.id.image_error_reminder)
    ImageView imageErrorReminder;
    @Bind(R.id.tv_error_reminder)
    TextView tvErrorReminder;
    @Bind(R.id.btn_error_reload)
    Button btnErrorReload;
    @Bind(R.id.linear_error_reload)
    LinearLayout linearErrorReload;
    private String title = "Title";
    static FrameLayout tabContainer;
    static CustomTabLayout tabLayout;
    /**
     * Read by the page listener by page position. setTabItems replaces it, and onDestroyView
     * leaves it in place.
     */
    public static List<TabItem> tabItems = new ArrayList<>();

    /**
     * Built in initPresenter; initViews calls it, so initPresenter has to run first.
     */
    private DdqPresenter presenter;

    public static HackyViewPager getViewPager() {
        return viewPager;
    }

    /**
     * Requires inflateView to have run. If tabContainer is null, findViewById throws
     * NullPointerException. The tab layout is looked up again on every call.
     */
    public static void setTabItems(List<TabItem> tabItems) {
        IndexDdqFragment.tabItems = tabItems;
        tabLayout = (CustomTabLayout) tabContainer.findViewById(R.id.custom_smart_text_tab_rush_hour);
        tabLayout.setViewPager(viewPager, tabItems);
    }

    /**
     * Does nothing until initViews has created pagerAdapter, nor after onDestroyView. The page
     * listener reads tabItems by page position, so roundTabs needs one entry per round, in the
     * same order.
     */
    public static void updateRushRounds(List<RushBuyRoundBean> rounds, List<TabItem> roundTabs) {
        if(pagerAdapter!=null){
            pagerAdapter.setData(rounds);
            setTabItems(roundTabs);
        }
    }

    /**
     * 不使返回键
     */
    public static boolean isNotBackKey(int keyCode, KeyEvent event) {
        // Returns true for every key except back, so KEYCODE_BACK gives false and KEYCODE_MENU
        // gives true; event is not read.
        return (keyCode != KeyEvent.KEYCODE_BACK);
    }

    public static IndexDdqFragment newInstance(String tag) {
        Bundle b = new Bundle();
        b.putString("tag", tag);
        IndexDdqFragment f = new IndexDdqFragment();
        f.setArguments(b);
        return f;
    }

    @Override
    protected void onInvisible() {
        super.onInvisible();
        // Guarded by the base class's wasVisible flag, so an end is only reported for a page that
        // was shown.
        if (wasVisible) {
            StatService.onPageEnd(getActivity(), "咚咚抢");
        }
    }

    @Override
    protected void onVisible() {
        super.onVisible();
        StatService.onPageStart(getActivity(), "咚咚抢");
    }
    @Override
    protected void lazyLoad() {
    }

    @Override
    protected void initViews() {
        title = "整点限时抢-咚咚抢";
        tvTitleRushBuy.setText(title);

        // The pager starts with no rounds; the rounds arrive later through updateRushRounds.
        ArrayList<RushBuyRoundBean> rounds = new ArrayList<>();
        pagerAdapter = new DdqFragmentAdapter(getChildFragmentManager(), rounds);
        viewPager.setAdapter(pagerAdapter);
        // Rounds are requested only after pagerAdapter exists, because updateRushRounds does
        // nothing while it is null.
        presenter.loadRounds();
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {

            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // With three pages but only two tab items, selecting page 2 throws
                // IndexOutOfBoundsException.
                presenter.selectRound(position, tabItems.get(position).getValue());
            }
        });
    }

    @Override
    public void initPresenter() {
        presenter = new DdqPresenterImpl(this);
    }

    @Override
    public Activity getHostActivity() {
        // activity is a field of the base class.
        return activity;
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    protected void inflateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Runs before initViews uses viewPager, and points the statics at this instance's views.
        rootView = inflater.inflate(R.layout.fragment_index_ddq, container, false);
        viewPager = (HackyViewPager) rootView.findViewById(R.id.viewpager);
        tabContainer = (FrameLayout) rootView.findViewById(R.id.tab);
    }

    /**
     * These getters give the views out through FrameContainerView; after onDestroyView, the bound
     * ones and tabContainer are null.
     */
    @Override
    public FrameLayout getTabContainer() {
        return tabContainer;
    }

    @Override
    public LinearLayout getLoadingLayout() {
        return linearLoading;
    }

    @Override
    public LinearLayout getErrorLayout() {
        return linearErrorReload;
    }

    @Override
    public Button getRetryButton() {
        return btnErrorReload;
    }

    @Override
    public RelativeLayout getTabBackground() {
        return relativeTabBac;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
        // Clearing the statics makes updateRushRounds skip any later update and drops references
        // to the destroyed views; tabItems is kept.
        viewPager = null;
        pagerAdapter = null;
        tabContainer = null;
        tabLayout = null;
    }
}
