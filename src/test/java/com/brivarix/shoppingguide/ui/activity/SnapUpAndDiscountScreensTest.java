/*
 * Robolectric tests for the snap-up and discount screens, which are both TabPagerActivity pagers
 * with one page per category, a floating position counter with a to-top button, pull-to-refresh,
 * and an error-and-reload path. start builds a screen from its intent and waits for page 0. page
 * finds a page by the tag FragmentPagerAdapter gives it. scrollDown jumps a list to its end and
 * returns the first visible position, and waitForGoods waits until a page's adapter holds a given
 * count. The counter is checked to follow only the page that is shown.
 */
package com.brivarix.shoppingguide.ui.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brivarix.shoppingguide.AppTestSupport;
import com.brivarix.shoppingguide.adapter.GoodsListAdapter;
import com.brivarix.shoppingguide.ui.activity.base.TabPagerActivity;
import com.brivarix.shoppingguide.ui.fragment.DiscountListFragment;
import com.brivarix.shoppingguide.ui.fragment.SnapUpListFragment;
import com.dataoke.shoppingguide.app931985.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class SnapUpAndDiscountScreensTest extends AppTestSupport {

    /** Starts the screen by its intent, as the program does; waits for its first page. */
    private static <T extends TabPagerActivity> T start(Class<T> type) throws Exception {
        T activity = Robolectric.buildActivity(type, new Intent(RuntimeEnvironment.getApplication(), type)).setup().get();
        // A null page 0 means the pager has not added its first page yet.
        waitUntil(() -> page(activity, 0) != null);
        return activity;
    }

    /** The page at a pager position, by the tag FragmentPagerAdapter gives it. */
    @SuppressWarnings("unchecked")
    private static <F extends Fragment> F page(TabPagerActivity activity, int position) {
        // FragmentPagerAdapter tags each page "android:switcher:" plus the pager's view id plus
        // the position, so a page that has not been added yields null.
        return (F) activity.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.viewpager + ":" + position);
    }

    private static int scrollDown(RecyclerView list) throws Exception {
        LinearLayoutManager layoutManager = (LinearLayoutManager) list.getLayoutManager();
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        // scrollToPosition only takes effect on a later layout pass, so the first visible position
        // is waited for rather than read at once.
        waitUntil(() -> layoutManager.findFirstVisibleItemPosition() > 0);
        return layoutManager.findFirstVisibleItemPosition();
    }

    private static String text(TabPagerActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static void waitForGoods(RecyclerView list, int count) throws Exception {
        // The null check comes first because the adapter may not be set when the wait starts.
        waitUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == count);
    }

    @Test
    public void snapUpScreenHasOnePagePerCategory() throws Exception {
        SnapUpNewActivity activity = start(SnapUpNewActivity.class);
        assertEquals(5, ((ViewPager) activity.findViewById(R.id.viewpager)).getAdapter().getCount());
        SnapUpListFragment page = page(activity, 0);
        // The snap-up page holds its category id as the int 1, while the discount page below holds
        // the string "1".
        assertEquals(1, page.getCategoryId());
        // The page uses the activity's own float views, the very same objects.
        assertSame(activity.findViewById(R.id.relative_float_btn), page.getRelativeFloatBtn());
        assertSame(activity.findViewById(R.id.tv_float_btn_num_total), page.getTvFloatBtnNumTotal());
    }

    @Test
    public void snapUpPageRanksBySalesWithCounterAndToTop() throws Exception {
        SnapUpNewActivity activity = start(SnapUpNewActivity.class);
        RecyclerView list = ((SnapUpListFragment) page(activity, 0)).getRecyclerView();
        waitForGoods(list, 5);
        assertFalse(list.getLayoutManager() instanceof GridLayoutManager);
        GoodsListAdapter goods = (GoodsListAdapter) list.getAdapter();
        // Sales fall from item 0 to item 1 to item 4, the ranking order.
        assertTrue(goods.getItem(0).getSales() > goods.getItem(1).getSales() && goods.getItem(1).getSales() > goods.getItem(4).getSales());
        assertEquals("5", text(activity, R.id.tv_float_btn_num_total));

        // The counter shows a 1-based position, so a first visible item of 3 reads "4".
        String position = String.valueOf(scrollDown(list) + 1);
        assertEquals(position, text(activity, R.id.tv_float_btn_num_current));
        View floatButton = activity.findViewById(R.id.relative_float_btn);
        assertEquals(View.VISIBLE, floatButton.getVisibility());

        // Another page takes the counter; coming back, loadPage shows this page's position again.
        ViewPager pager = activity.findViewById(R.id.viewpager);
        pager.setCurrentItem(1);
        waitForGoods(((SnapUpListFragment) page(activity, 1)).getRecyclerView(), 5);
        // Page 1 is not scrolled, so the float button is hidden while that page is shown.
        assertEquals(View.GONE, floatButton.getVisibility());
        pager.setCurrentItem(0);
        assertEquals(position, text(activity, R.id.tv_float_btn_num_current));

        activity.findViewById(R.id.linear_float_btn_to_top).performClick();
        assertEquals("1", text(activity, R.id.tv_float_btn_num_current));
        assertEquals(View.GONE, floatButton.getVisibility());
    }

    /** Taps a tab, then draws the screen as a device draws frames, for longer than a pager's scroll. */
    private static void tapTab(TabPagerActivity activity, int position) throws Exception {
        ((ViewGroup) ((ViewGroup) activity.findViewById(R.id.custom_tab_pager)).getChildAt(0)).getChildAt(position).performClick();
        View root = activity.getWindow().getDecorView();
        // A bitmap the size of the decor view backs the canvas that each draw goes to.
        Canvas canvas = new Canvas(Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888));
        int[] frames = {0};
        waitUntil(() -> {
            root.draw(canvas);
            // The condition counts its own calls, so the wait ends after exactly 80 draws.
            return ++frames[0] == 80;
        });
    }

    @Test
    public void snapUpFirstPageShowsAgainAfterTheThirdTab() throws Exception {
        SnapUpNewActivity activity = start(SnapUpNewActivity.class);
        tapTab(activity, 2);
        waitForGoods(((SnapUpListFragment) page(activity, 2)).getRecyclerView(), 5);
        tapTab(activity, 0);
        // Page 0 must hold its five goods again after the third tab has been visited.
        waitForGoods(((SnapUpListFragment) page(activity, 0)).getRecyclerView(), 5);
    }

    @Test
    public void discountScreenHasOnePagePerCategoryWithBanner() throws Exception {
        DiscountActivity activity = start(DiscountActivity.class);
        DiscountListFragment page = page(activity, 0);
        assertEquals("1", page.getCategoryId());
        assertSame(activity.findViewById(R.id.relative_float_btn), page.getRelativeFloatBtn());
        waitForGoods(page.getRecyclerView(), 5);
        ViewGroup root = (ViewGroup) page.getView();
        // The banner is the last child of the page's root view and must be laid out with a height,
        // above the list.
        TextView banner = (TextView) root.getChildAt(root.getChildCount() - 1);
        assertEquals("女装低至三折", banner.getText().toString());
        assertTrue(banner.getHeight() > 0 && banner.getBottom() <= page.getRecyclerView().getTop());
    }

    @Test
    public void discountPageRefreshesAndOnlyShownPageDrivesFloat() throws Exception {
        DiscountActivity activity = start(DiscountActivity.class);
        DiscountListFragment page = page(activity, 0);
        RecyclerView list = page.getRecyclerView();
        waitForGoods(list, 5);
        assertEquals("5", text(activity, R.id.tv_float_btn_num_total));

        ViewGroup swipe = page.getSwipeLayout();
        long now = SystemClock.uptimeMillis();
        // onTouchEvent is called directly with a 390 px drag at one instant; the last child, the
        // header, shows until the refresh ends.
        swipe.onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0));
        swipe.onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, 10, 400, 0));
        swipe.onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 10, 400, 0));
        View header = swipe.getChildAt(swipe.getChildCount() - 1);
        assertEquals(View.VISIBLE, header.getVisibility());
        waitUntil(() -> header.getVisibility() == View.GONE);

        // Page left: scrolling it no longer moves the shown page's counter.
        ((ViewPager) activity.findViewById(R.id.viewpager)).setCurrentItem(1);
        waitForGoods(((DiscountListFragment) page(activity, 1)).getRecyclerView(), 5);
        // The page that was left is scrolled down, but the counter still reads "1" for the shown
        // page 1.
        scrollDown(list);
        assertEquals("1", text(activity, R.id.tv_float_btn_num_current));
    }

    @Test
    public void failedLoadShowsErrorAndReloadLoadsAgain() throws Exception {
        SnapUpNewActivity activity = start(SnapUpNewActivity.class);
        waitForGoods(((SnapUpListFragment) page(activity, 0)).getRecyclerView(), 5);
        // The base is pointed at the "down/" path only after page 0 has its goods, so the failure
        // is met by page 4.
        System.setProperty("api.base", server.getBaseUrl() + "down/");
        ((ViewPager) activity.findViewById(R.id.viewpager)).setCurrentItem(4);
        SnapUpListFragment page = page(activity, 4);
        waitUntil(() -> page.getErrorReloadLayout().getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, page.getLoadingView().getVisibility());

        System.setProperty("api.base", server.getBaseUrl());
        page.getReloadButton().performClick();
        // The reload click shows the loading view and hides the error layout at once, before the
        // four goods arrive.
        assertEquals(View.VISIBLE, page.getLoadingView().getVisibility());
        assertEquals(View.GONE, page.getErrorReloadLayout().getVisibility());
        waitForGoods(page.getRecyclerView(), 4);
    }
}
