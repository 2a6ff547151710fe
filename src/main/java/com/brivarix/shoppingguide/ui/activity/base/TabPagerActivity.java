package com.brivarix.shoppingguide.ui.activity.base;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.brivarix.shoppingguide.network.ApiClient;
import com.brivarix.shoppingguide.network.RequestParamUtil;
import com.brivarix.shoppingguide.ui.widget.tablayout.CustomTabLayout;
import com.brivarix.shoppingguide.ui.widget.tablayout.TabItem;
import com.dataoke.shoppingguide.app931985.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import rx.functions.Action0;
import rx.functions.Action1;

/**
 * A secondary screen: its title (the manifest label), a tab strip over a pager of list pages, one
 * per tab that its route lists, and
 * the float-button group (button, counter with current and total, to-top) that the pages drive.
 * The pages reach the group through the screen's getters, so it is kept in static fields, set
 * again by the screen that comes to the front.
 */
public abstract class TabPagerActivity extends BaseActivity {

    protected static RelativeLayout relativeFloatBtn;
    protected static LinearLayout linearFloatBtnNum;
    protected static TextView tvFloatBtnNumCurrent;
    protected static TextView tvFloatBtnNumTotal;
    protected static LinearLayout linearFloatBtnToTop;

    protected CustomTabLayout tabLayout;
    protected ViewPager viewPager;

    @Override
    protected void initParams() {
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_tab_pager;
    }

    @Override
    public void initViews() {
        ((TextView) findViewById(R.id.tv_tab_pager_title)).setText(getTitle());
        tabLayout = (CustomTabLayout) findViewById(R.id.custom_tab_pager);
        viewPager = (ViewPager) findViewById(R.id.viewpager);
        findFloatViews();
    }

    private void findFloatViews() {
        relativeFloatBtn = (RelativeLayout) findViewById(R.id.relative_float_btn);
        linearFloatBtnNum = (LinearLayout) findViewById(R.id.linear_float_btn_num);
        tvFloatBtnNumCurrent = (TextView) findViewById(R.id.tv_float_btn_num_current);
        tvFloatBtnNumTotal = (TextView) findViewById(R.id.tv_float_btn_num_total);
        linearFloatBtnToTop = (LinearLayout) findViewById(R.id.linear_float_btn_to_top);
    }

    @Override
    protected void onResume() {
        super.onResume();
        findFloatViews();
    }

    /**
     * Loads the tabs of the route (name and values each), then shows one tab and the page that
     * createPage makes for each; a failure is told in a toast.
     */
    protected void loadTabs(String route) {
        ApiClient.request(ApiClient.create().getEntries(RequestParamUtil.buildParams(this, "r", route)),
                new Action1<List<Map<String, String>>>() {
                    @Override
                    public void call(List<Map<String, String>> entries) {
                        List<String> titles = new ArrayList<>();
                        List<Fragment> pages = new ArrayList<>();
                        for (Map<String, String> data : entries) {
                            titles.add(data.get("name"));
                            pages.add(createPage(data, pages.size()));
                        }
                        setPages(getSupportFragmentManager(), viewPager, tabLayout, titles, pages);
                    }
                }, new Action0() {
                    @Override
                    public void call() {
                        Toast.makeText(TabPagerActivity.this, R.string.error_reminder, Toast.LENGTH_SHORT).show();
                    }
                });
    }

    protected abstract Fragment createPage(Map<String, String> tab, int position);

    /**
     * Puts the pages into the pager and a tab of each title into the strip; SearchActivity's fixed
     * pages too.
     */
    public static void setPages(FragmentManager fragmentManager, ViewPager viewPager, CustomTabLayout tabLayout,
                                List<String> titles, final List<? extends Fragment> pages) {
        List<TabItem> tabs = new ArrayList<>();
        for (String title : titles) {
            TabItem tab = new TabItem();
            tab.setTitle(title);
            tabs.add(tab);
        }
        viewPager.setAdapter(new FragmentPagerAdapter(fragmentManager) {
            @Override
            public Fragment getItem(int position) {
                return pages.get(position);
            }

            @Override
            public int getCount() {
                return pages.size();
            }
        });
        // Every page stays whole, as in IndexNineNineFragment: a page's lazyLoad counts on its views.
        viewPager.setOffscreenPageLimit(pages.size());
        tabLayout.setViewPager(viewPager, tabs);
    }

    @Override
    protected void initListeners() {
    }

    @Override
    public void onClick(View view) {
    }
}
