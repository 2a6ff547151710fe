/*
 * Robolectric tests for the nine-nine screens: the start screen's second tab with its two tag
 * pages, NineNieActivity with a category page followed by a tag list page, the sort bar, and the
 * error-and-reload path. openNineTab opens the start screen, taps the second tab and waits for
 * both child pages. goods casts a list's adapter so that counts and items can be read. The
 * floating total counter is checked to follow whichever page is shown.
 */
package com.brivarix.shoppingguide.ui.activity;

import android.content.Intent;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.brivarix.shoppingguide.AppTestSupport;
import com.brivarix.shoppingguide.adapter.GoodsListAdapter;
import com.brivarix.shoppingguide.ui.fragment.CategoryFragment;
import com.brivarix.shoppingguide.ui.fragment.CommonCategoryListFragment;
import com.brivarix.shoppingguide.ui.fragment.NineNineListFragment;
import com.brivarix.shoppingguide.ui.fragment.index.IndexNineNineFragment;
import com.dataoke.shoppingguide.app931985.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class NineNineScreensTest extends AppTestSupport {

    /** The 9.9 tab of the start screen; returns its fragment. */
    private IndexNineNineFragment openNineTab() throws Exception {
        IndexActivity activity = Robolectric.buildActivity(IndexActivity.class).setup().get();
        ((LinearLayout) activity.findViewById(R.id.linear_index_tab_bar)).getChildAt(1).performClick();
        final IndexNineNineFragment nine = (IndexNineNineFragment) activity.getSupportFragmentManager().getFragments().get(1);
        // The two child pages may not exist right after the tap, so the test waits for them.
        waitUntil(() -> nine.getChildFragmentManager().getFragments().size() == 2);
        return nine;
    }

    private static String tabTitle(View tabLayout, int index) {
        // The tab layout's first child is a row holding one TextView per tab.
        return ((TextView) ((ViewGroup) ((ViewGroup) tabLayout).getChildAt(0)).getChildAt(index)).getText().toString();
    }

    private static GoodsListAdapter goods(RecyclerView list) {
        return (GoodsListAdapter) list.getAdapter();
    }

    @Test
    public void nineTabShowsTwoTagPagesWithTheirGoods() throws Exception {
        IndexNineNineFragment nine = openNineTab();
        List<Fragment> pages = nine.getChildFragmentManager().getFragments();
        View tabs = nine.getView().findViewById(R.id.custom_smart_text_tab);
        assertEquals("9.9包邮", tabTitle(tabs, 0));
        assertEquals("19.9特惠", tabTitle(tabs, 1));

        final NineNineListFragment page = (NineNineListFragment) pages.get(0);
        // The adapter is checked for null first, because the cast and count would fail before the
        // page sets an adapter.
        waitUntil(() -> page.getRecyclerView().getAdapter() != null && goods(page.getRecyclerView()).getItemCount() == 7);
        assertEquals(2, page.getLayoutManager().getSpanCount());
        // The shared total counter shows the page's goods count, 7.
        assertEquals("7", IndexNineNineFragment.getTvFloatBtnNumTotal().getText().toString());

        // Pull down: the refreshing header shows until the answer has come.
        final SwipeToLoadLayout swipe = page.getSwipeLayout();
        long now = SystemClock.uptimeMillis();
        // The events go straight to onTouchEvent as a 390 px drag from y = 10 to y = 400, all at
        // one instant; the refresh header is the swipe layout's last child.
        swipe.onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0));
        swipe.onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, 10, 400, 0));
        swipe.onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 10, 400, 0));
        final View header = swipe.getChildAt(swipe.getChildCount() - 1);
        assertEquals(View.VISIBLE, header.getVisibility());
        waitUntil(() -> header.getVisibility() == View.GONE);
        // The reload ends with the same seven goods.
        assertEquals(7, goods(page.getRecyclerView()).getItemCount());
    }

    @Test
    public void nineNieActivityShowsCategoryThenOneListPerTag() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NineNieActivity.class);
        NineNieActivity activity = Robolectric.buildActivity(NineNieActivity.class, intent).setup().get();
        final ViewPager pager = activity.findViewById(R.id.viewpager);
        // Both the adapter and the two pages are waited for before any page is read.
        waitUntil(() -> pager.getAdapter() != null && activity.getSupportFragmentManager().getFragments().size() == 2);
        assertEquals("19.9特惠", tabTitle(activity.findViewById(R.id.custom_tab_pager), 1));
        List<Fragment> pages = activity.getSupportFragmentManager().getFragments();
        final CategoryFragment first = (CategoryFragment) pages.get(0);
        // The first page is a CategoryFragment for category id "nine", and the second is a
        // CommonCategoryListFragment.
        assertEquals("nine", first.getCategoryId());
        waitUntil(() -> first.getRecyclerView().getAdapter() != null && goods(first.getRecyclerView()).getItemCount() == 7);

        pager.setCurrentItem(1);
        final CommonCategoryListFragment second = (CommonCategoryListFragment) pages.get(1);
        waitUntil(() -> second.getRecyclerView().getAdapter() != null && goods(second.getRecyclerView()).getItemCount() == 9);
        // With the second page shown, the activity's total counter reads that page's nine goods
        // instead of the first page's seven.
        assertEquals("9", NineNieActivity.getTvFloatBtnNumTotal().getText().toString());
    }

    @Test
    public void sortBarReloadsInTheChosenOrder() throws Exception {
        final NineNineListFragment page = (NineNineListFragment) openNineTab().getChildFragmentManager().getFragments().get(0);
        waitUntil(() -> page.getRecyclerView().getAdapter() != null && goods(page.getRecyclerView()).getItemCount() == 7);
        assertEquals("纯棉印花短袖T恤", goods(page.getRecyclerView()).getItem(0).getTitle());

        // The sort bar's third child selects the "price" order; the list then reloads, and the
        // expected first and third titles change.
        page.getOrderByView().getChildAt(2).performClick();
        assertEquals("price", page.getOrderByView().getOrder());
        waitUntil(() -> goods(page.getRecyclerView()).getItem(0).getTitle().equals("不锈钢保温杯"));
        assertEquals("手撕面包整箱", goods(page.getRecyclerView()).getItem(2).getTitle());
    }

    @Test
    public void failureShowsTheErrorLayoutWhoseReloadLoadsAgain() throws Exception {
        // A "down/" path under the test server's base makes the page's load fail, and the loading
        // view must be hidden once the error layout shows.
        System.setProperty("api.base", server.getBaseUrl() + "down/");
        final NineNineListFragment page = (NineNineListFragment) openNineTab().getChildFragmentManager().getFragments().get(0);
        waitUntil(() -> page.getErrorReloadLayout().getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, page.getLoadingView().getVisibility());

        System.setProperty("api.base", server.getBaseUrl());
        // With the base restored, the reload button loads the seven goods and hides the error
        // layout.
        page.getReloadButton().performClick();
        waitUntil(() -> goods(page.getRecyclerView()).getItemCount() == 7);
        assertTrue(page.getErrorReloadLayout().getVisibility() == View.GONE);
    }
}
