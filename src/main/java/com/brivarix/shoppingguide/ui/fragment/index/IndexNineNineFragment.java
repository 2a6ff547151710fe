/*
 * A fragment that shows two list pages in a ViewPager under a custom tab strip. inflateView builds
 * the root view and stores its floating-button views in static fields that other classes read
 * through the getters. initViews adds the tab strip, makes one NineNineListFragment per tab name,
 * and links the adapter, the pager and the strip. onVisible and onInvisible switch a static
 * visible flag, and onVisible also calls NineNineListFragment.onTabVisible.
 */
package com.brivarix.shoppingguide.ui.fragment.index;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app931985.R;
import com.brivarix.shoppingguide.adapter.BaseChildFragmentAdapter;
import com.brivarix.shoppingguide.ui.fragment.NineNineListFragment;
import com.brivarix.shoppingguide.ui.fragment.base.BaseChildFragment;
import com.brivarix.shoppingguide.ui.fragment.base.BaseFragment;
import com.brivarix.shoppingguide.ui.widget.tablayout.CustomTabLayout;
import com.brivarix.shoppingguide.ui.widget.tablayout.TabItem;
import com.brivarix.shoppingguide.util.log.LogUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class IndexNineNineFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Static so other classes can reach the floating buttons through the getters below. They are
     * set in inflateView, null before it runs, and overwritten by whichever instance inflated
     * last.
     */
    private static TextView tvFloatBtnNumCurrent;
    private static TextView tvFloatBtnNumTotal;
    private static LinearLayout linearFloatBtnNum;
    private static LinearLayout linearFloatBtnToTop;
    private static RelativeLayout relativeFloatBtn;

    public static RelativeLayout getRelativeFloatBtn() {
        return relativeFloatBtn;
    }

    public static TextView getTvFloatBtnNumCurrent() {
        return tvFloatBtnNumCurrent;
    }

    public static TextView getTvFloatBtnNumTotal() {
        return tvFloatBtnNumTotal;
    }

    public static LinearLayout getLinearFloatBtnToTop() {
        return linearFloatBtnToTop;
    }

    public static LinearLayout getLinearFloatBtnNum() {
        return linearFloatBtnNum;
    }

    /**
     * 非返回键时返回 true
     */
    public static boolean isNotBackKey(int keyCode, KeyEvent event) {
        return keyCode != KeyEvent.KEYCODE_BACK;
    }

    @Bind(R.id.tab)
    FrameLayout tab;
    @Bind(R.id.view_cut_line)
    View viewCutLine;
    @Bind(R.id.linear_tab)
    LinearLayout linearTab;
    @Bind(R.id.viewpager)
    ViewPager viewpager;
    /**
     * Built in initViews from the child fragment manager. It holds the tab names and
     * childFragments in matching order.
     */
    private BaseChildFragmentAdapter adapter;
    private String[] tabNames;
    private CustomTabLayout tabLayout;//自定义的TAB
    /**
     * Static, so every instance shares it. It is true from onVisible until onInvisible runs while
     * wasVisible is set.
     */
    public static boolean visible = false;//Fragment是否可见

    private List<TabItem> tabItems = new ArrayList<TabItem>();//定义TAB对象

    /**
     * Filled in initViews. Index 0 belongs to the first tab name and index 1 to the second.
     */
    private List<BaseChildFragment> childFragments = new ArrayList<>();

    /**
     * The tag goes into the arguments under the key "tag". Nothing in this class reads it back.
     */
    public static IndexNineNineFragment newInstance(String tag) {
        Bundle args = new Bundle();
        args.putString("tag", tag);

        IndexNineNineFragment fragment = new IndexNineNineFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void onInvisible() {
        super.onInvisible();
        // wasVisible is inherited. Checking it means a hide callback that comes before any show
        // callback leaves the shared flag as it is.
        if (wasVisible) {
            LogUtil.log("IndexNineNineFragment_onInvisible---END->tab_nine");
            visible = false;
        }
    }

    protected void onFirstVisible() {

    }


    @Override
    protected void initViews() {
        // The tab layout is inflated with attachToRoot false and then added by hand, so it gets
        // layout params from tab without being attached twice.
        tab.addView(LayoutInflater.from(getContext()).inflate(R.layout.layout_indicator_tab_nine,
                tab, false));
        // The custom tab strip is looked up inside the view just added to tab, so the addView call
        // has to run first.
        tabLayout = (CustomTabLayout) tab.findViewById(R.id.custom_smart_text_tab);

        //初始化数据
        tabNames = getResources().getStringArray(R.array.nine_nine_tab_name);

        // The string array must hold at least two entries, or the index 1 read throws.
        childFragments.add(NineNineListFragment.newInstance(tabNames[0]));
        childFragments.add(NineNineListFragment.newInstance(tabNames[1]));
        // lifecycle is an inherited field and is passed straight to the adapter.
        adapter = new BaseChildFragmentAdapter(getChildFragmentManager(), lifecycle);
        List<String> tabNameList = Arrays.asList(tabNames);
        adapter.setData(tabNameList, childFragments);
        viewpager.setAdapter(adapter);

        // Each TabItem is made in the same order as the adapter's names, so tab position N matches
        // page N.
        for (String tabName : tabNameList) {//获取TAB集合
            TabItem tabItem = new TabItem();
            tabItem.setTitle(tabName);
            tabItems.add(tabItem);
        }
        // This runs after setAdapter, so the strip is attached to a pager that already has its
        // pages.
        tabLayout.setViewPager(viewpager, tabItems);
        // With two pages, a limit of 2 keeps both child fragments alive when the user swipes
        // between them.
        viewpager.setOffscreenPageLimit(2);

    }

    @Override
    public void lazyLoad() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    protected void onVisible() {
        super.onVisible();
        // The shared flag is set before the list fragments are told, so code run by onTabVisible
        // already sees visible as true.
        visible = true;
        LogUtil.log("IndexNineNineFragment_onVisible--START-->tab_nine");
        LogUtil.log("STAT_LOG_TAG-->");
        NineNineListFragment.onTabVisible();
    }

    @Override
    protected void inflateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // rootView is an inherited field. The lookups below search this tree.
        rootView = inflater.inflate(R.layout.fragment_index_nine_nine, container, false);

        // If an id is absent from the layout, findViewById returns null, and the matching static
        // getter then returns null too.
        tvFloatBtnNumCurrent = (TextView) rootView.findViewById(R.id.tv_float_btn_num_current);
        tvFloatBtnNumTotal = (TextView) rootView.findViewById(R.id.tv_float_btn_num_total);
        linearFloatBtnNum = (LinearLayout) rootView.findViewById(R.id.linear_float_btn_num);
        linearFloatBtnToTop = (LinearLayout) rootView.findViewById(R.id.linear_float_btn_to_top);
        relativeFloatBtn = (RelativeLayout) rootView.findViewById(R.id.relative_float_btn);
    }



    @Override
    public void onStart() {
        super.onStart();
        LogUtil.log("IndexNineNineFragment_onStart---->tab_nine");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // This nulls the four bound fields through the generated binder. The static
        // floating-button fields are left holding their views.
        ButterKnife.unbind(this);
    }

    @Override
    public void onClick(View v) {
    }

    @Override
    public void onResume() {
        super.onResume();
        LogUtil.log("IndexNineNineFragment_onResume---->tab_nine");
    }

    @Override
    public void onPause() {
        super.onPause();
        LogUtil.log("IndexNineNineFragment_onPause---->tab_nine");
    }
}
