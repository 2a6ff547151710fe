/*
 * Robolectric tests for the every-rush screen: its two pager tabs, the rush page's one-column
 * list, the ready page's countdowns, how those stop once the activity is destroyed, and the
 * error-and-reload path. Each test calls start first, which builds the activity, pauses the
 * choreographer and returns the rush page. The helpers tab, text and refreshing read views, pull
 * drags a finger down, and passTime moves the paused clock so countdown texts can be checked
 * against exact elapsed times.
 */
package com.brivarix.shoppingguide.ui.activity;

import android.os.SystemClock;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.brivarix.shoppingguide.AppTestSupport;
import com.brivarix.shoppingguide.ui.fragment.RushBuyGoodsListFragment;
import com.brivarix.shoppingguide.ui.fragment.every.EveryRushFragment;
import com.dataoke.shoppingguide.app931985.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;

import java.time.Duration;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class EveryRushActivityTest extends AppTestSupport {

    /**
     * Set anew by each start call and kept so that a test can drive the lifecycle past setup.
     */
    private ActivityController<EveryRushActivity> controller;
    private EveryRushActivity activity;

    private RushBuyGoodsListFragment start() {
        controller = Robolectric.buildActivity(EveryRushActivity.class).setup();
        activity = controller.get();
        // From here a frame waits for the clock instead of moving it, so idleFor alone drives the
        // countdowns.
        ShadowChoreographer.setPaused(true);
        ViewPager pager = activity.findViewById(R.id.viewpager);
        // The first page as the pager's adapter gives it out; the tests treat it as the rush page
        // under tab 0.
        return (RushBuyGoodsListFragment) ((FragmentPagerAdapter) pager.getAdapter()).getItem(0);
    }

    private TextView tab(int position) {
        ViewGroup tabLayout = activity.findViewById(R.id.custom_tab_every_rush);
        // The tab strip's first child holds one TextView per tab, in pager order.
        return (TextView) ((ViewGroup) tabLayout.getChildAt(0)).getChildAt(position);
    }

    private static String text(RecyclerView list, int row, int id) {
        View item = list.getChildAt(row);
        // Returns null while the row is not laid out yet, so a waitUntil condition on it stays
        // false instead of throwing.
        return item == null ? null : ((TextView) item.findViewById(id)).getText().toString();
    }

    // The stand-in shows its refresh header, its last child, while refreshing.
    private static boolean refreshing(SwipeToLoadLayout layout) {
        return layout.getChildAt(layout.getChildCount() - 1).getVisibility() == View.VISIBLE;
    }

    /**
     * Drags 290 px straight down at x = 100, from y = 10 to y = 300, with events 50 ms apart;
     * dispatchTouchEvent lets parent layouts intercept the drag before the target sees it.
     */
    private static void pull(View view) {
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 10, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 100, 300, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 100, 300, 0));
    }

    // Moves the clock on, then lets a frame show the rows as the timers left them.
    private static void passTime(long millis) {
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(millis));
        // This extra 100 ms also counts as elapsed time, so passTime(60_500) moves the countdowns
        // on by 60.6 s.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    @Test
    public void tabsOverTwoPagesAndPullRefreshesTheShownPage() throws Exception {
        final RushBuyGoodsListFragment rush = start();
        assertEquals("正在疯抢", tab(0).getText().toString());
        assertEquals("即将开抢", tab(1).getText().toString());
        // The rush page's first load is waited for as eight rows in its adapter.
        waitUntil(() -> rush.getRecyclerView().getAdapter().getItemCount() == 8);

        // The drag goes to the outer layout, yet on this page the asserts expect the rush page's
        // own layout to refresh while the outer one stays idle.
        pull(EveryRushFragment.swipeToLoadLayout);
        assertFalse(refreshing(EveryRushFragment.swipeToLoadLayout));
        assertTrue(refreshing(rush.getSwipeLayout()));
        waitUntil(() -> !refreshing(rush.getSwipeLayout()));

        tab(1).performClick();
        assertEquals(1, ((ViewPager) activity.findViewById(R.id.viewpager)).getCurrentItem());
    }

    @Test
    public void rushPageListsTheGoodsOnSaleInOneColumn() throws Exception {
        final RecyclerView list = start().getRecyclerView();
        waitUntil(() -> "纯棉印花短袖T恤".equals(text(list, 0, R.id.tv_goods_title)));
        assertEquals(8, list.getAdapter().getItemCount());
        assertEquals(list.getWidth(), list.getChildAt(0).getWidth());
    }

    @Test
    public void readyPageCountsDownAndReloadsOnPull() throws Exception {
        start();
        tab(1).performClick();
        final RecyclerView list = activity.findViewById(R.id.recycler_every_rush_ready);
        // The first goods start in 600 s, the second in 1200 s.
        waitUntil(() -> "00:10:00".equals(text(list, 0, R.id.tv_half_fare_countdown)));
        passTime(60_500);
        assertEquals("00:08:59", text(list, 0, R.id.tv_half_fare_countdown));
        passTime(540_000);
        assertEquals("已开抢", text(list, 0, R.id.tv_half_fare_countdown));
        assertEquals("00:09:59", text(list, 1, R.id.tv_half_fare_countdown));

        // Here the outer layout itself refreshes, and the reload starts both countdowns over: 0.6
        // s later they read 599.4 s and 1199.4 s, shown as 00:09:59 and 00:19:59.
        pull(EveryRushFragment.swipeToLoadLayout);
        assertTrue(refreshing(EveryRushFragment.swipeToLoadLayout));
        waitUntil(() -> !refreshing(EveryRushFragment.swipeToLoadLayout));
        passTime(500);
        assertEquals("00:09:59", text(list, 0, R.id.tv_half_fare_countdown));
        assertEquals("00:19:59", text(list, 1, R.id.tv_half_fare_countdown));
    }

    @Test
    public void leavingTheScreenStopsTheCountdowns() throws Exception {
        start();
        tab(1).performClick();
        final RecyclerView list = activity.findViewById(R.id.recycler_every_rush_ready);
        waitUntil(() -> "00:10:00".equals(text(list, 0, R.id.tv_half_fare_countdown)));
        // Registered only after the first countdown shows, so changes from the load are not
        // counted; onChanged hears whole-list changes such as notifyDataSetChanged, not item-range
        // ones.
        final int[] changes = {0};
        list.getAdapter().registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                changes[0]++;
            }
        });
        controller.pause().stop().destroy();
        // 1.1 s of clock passes after destroy, which is more than one step of the displayed
        // seconds.
        passTime(1000);
        assertEquals(0, changes[0]);
    }

    @Test
    public void failedLoadShowsTheErrorLayoutAndReloadLoadsAgain() throws Exception {
        String base = System.getProperty("api.base");
        // Pointing the base at a "down/" path under it makes the first load fail, as the wait for
        // the error layout expects; the old value is restored before the reload.
        System.setProperty("api.base", base + "down/");
        final RushBuyGoodsListFragment rush = start();
        waitUntil(() -> rush.getErrorReloadLayout().getVisibility() == View.VISIBLE);

        System.setProperty("api.base", base);
        rush.getReloadButton().performClick();
        // The loading view must show as soon as the button is clicked, before any answer comes.
        assertEquals(View.VISIBLE, rush.getLoadingView().getVisibility());
        waitUntil(() -> rush.getRecyclerView().getAdapter().getItemCount() == 8);
        assertEquals(View.GONE, rush.getErrorReloadLayout().getVisibility());
    }
}
