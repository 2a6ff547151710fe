/*
 * Tests the index screen's rush-round tab from end to end under Robolectric, against the test API
 * server. Each test builds IndexActivity, taps the third bottom-bar entry, then polls with
 * waitUntil for the asynchronous loads to finish. Only then does it assert on the round tab strip,
 * the ViewPager that IndexDdqFragment holds statically, and the list page visible inside that
 * pager. The helpers find fragments by walking fragment managers, so they work only after
 * openDdqTab has run. One test switches the api.base system property between a failing path and
 * the real base to drive both error layouts.
 */
package com.brivarix.shoppingguide.ui.fragment.index;

import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.brivarix.shoppingguide.AppTestSupport;
import com.brivarix.shoppingguide.adapter.GoodsListAdapter;
import com.brivarix.shoppingguide.ui.activity.IndexActivity;
import com.brivarix.shoppingguide.ui.fragment.IndexDdqListFragment;
import com.dataoke.shoppingguide.app931985.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class IndexDdqFragmentTest extends AppTestSupport {

    private IndexActivity activity;

    @Before
    public void setUp() {
        // setup() takes the activity through create, start and resume, so its bottom bar and
        // fragments exist before any tap.
        activity = Robolectric.buildActivity(IndexActivity.class).setup().get();
    }

    @Test
    public void roundsBecomeTabsWithTheRoundOnNowSelected() throws Exception {
        ViewGroup tabs = openDdqTab();
        // The tabs are added only after the round list arrives, so the count is polled rather than
        // read once. Four children means four rounds.
        waitUntil(() -> tabs.getChildCount() == 4);
        assertEquals("08:00", ((TextView) tabs.getChildAt(0)).getText().toString());
        assertEquals("20:00", ((TextView) tabs.getChildAt(3)).getText().toString());
        assertEquals(4, IndexDdqFragment.getViewPager().getAdapter().getCount());
        // Page 1 is the round the data marks as running now, and the first title polled next comes
        // from that round's list.
        assertEquals(1, IndexDdqFragment.getViewPager().getCurrentItem());
        waitUntil(() -> firstTitle().equals("高腰显瘦牛仔裤"));
    }

    @Test
    public void tappingARoundTabShowsThatRoundsGoods() throws Exception {
        ViewGroup tabs = openDdqTab();
        waitUntil(() -> tabs.getChildCount() == 4);
        // Child 2 is the third round's tab, and tapping it must move the pager to the same index.
        tabs.getChildAt(2).performClick();
        assertEquals(2, IndexDdqFragment.getViewPager().getCurrentItem());
        waitUntil(() -> firstTitle().equals("法式碎花连衣裙"));
    }

    @Test
    public void roundGoodsInOneColumnAndPullToRefreshStops() throws Exception {
        ViewGroup tabs = openDdqTab();
        waitUntil(() -> tabs.getChildCount() == 4);
        // Waiting for six items ensures the visible page has loaded before its RecyclerView and
        // layout are read.
        waitUntil(() -> shownList().getRecyclerView().getAdapter().getItemCount() == 6);
        RecyclerView list = shownList().getRecyclerView();
        assertTrue(list.getLayoutManager() instanceof LinearLayoutManager);
        SwipeToLoadLayout swipe = shownList().getSwipeLayout();
        // The last child is the header TextView that SwipeToLoadLayout adds after its inflated
        // children and shows only while refreshing.
        View header = swipe.getChildAt(swipe.getChildCount() - 1);
        // The pull sets the refreshing state at once, so the header is visible right after it. The
        // page must hide the header once the reload completes.
        pull(swipe);
        assertEquals(View.VISIBLE, header.getVisibility());
        waitUntil(() -> header.getVisibility() == View.GONE);
        // The refresh replaces the list rather than appending to it, so the count is still six.
        assertEquals(6, list.getAdapter().getItemCount());
    }

    @Test
    public void failuresShowTheErrorLayoutAndReloadLoadsAgain() throws Exception {
        String base = server.getBaseUrl();
        // The "down/" path makes every request of the opening load fail. The saved base lets the
        // test restore it afterwards.
        System.setProperty("api.base", base + "down/");
        ViewGroup tabs = openDdqTab();
        LinearLayout error = ddq().getErrorLayout();
        waitUntil(() -> error.getVisibility() == View.VISIBLE);
        // The base is restored before retry is tapped, so the retry load reaches working
        // endpoints.
        System.setProperty("api.base", base);
        ddq().getRetryButton().performClick();
        waitUntil(() -> tabs.getChildCount() == 4);
        assertEquals(View.GONE, error.getVisibility());
        waitUntil(() -> firstTitle().equals("高腰显瘦牛仔裤"));

        // The failure is switched on again only after the first round has loaded, so it affects
        // just the fourth round's own page load.
        System.setProperty("api.base", base + "down/");
        tabs.getChildAt(3).performClick();
        // Each list page has its own error layout, separate from the one on the outer fragment.
        View listError = shownList().getErrorReloadLayout();
        waitUntil(() -> listError.getVisibility() == View.VISIBLE);
        System.setProperty("api.base", base);
        shownList().getReloadButton().performClick();
        waitUntil(() -> firstTitle().equals("针织开衫外套"));
        assertEquals(View.GONE, listError.getVisibility());
    }

    private ViewGroup openDdqTab() {
        ((LinearLayout) activity.findViewById(R.id.linear_index_tab_bar)).getChildAt(2).performClick();
        // The tab strip wraps its tab views in a single child ViewGroup, and that inner group is
        // returned.
        return (ViewGroup) ((ViewGroup) activity.findViewById(R.id.custom_smart_text_tab_rush_hour)).getChildAt(0);
    }

    private IndexDdqListFragment shownList() {
        // The pager sets the user-visible hint only on its selected page. Before any page is
        // attached, the loop finds nothing and returns null.
        for (Fragment f : ddq().getChildFragmentManager().getFragments()) {
            if (f.getUserVisibleHint()) {
                return (IndexDdqListFragment) f;
            }
        }
        return null;
    }

    private IndexDdqFragment ddq() {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof IndexDdqFragment) {
                return (IndexDdqFragment) f;
            }
        }
        return null;
    }

    private String firstTitle() {
        IndexDdqListFragment list = shownList();
        // Returns an empty string while any link in the chain is missing, so waitUntil lambdas can
        // poll it before the list exists without throwing.
        if (list == null || list.getRecyclerView() == null || list.getRecyclerView().getAdapter() == null
                || list.getRecyclerView().getAdapter().getItemCount() == 0) {
            return "";
        }
        return ((GoodsListAdapter) list.getRecyclerView().getAdapter()).getItem(0).getTitle();
    }

    private static void pull(View view) {
        long t = SystemClock.uptimeMillis();
        float x = 50;
        // The finger goes down at y 10, then moves to 100 and 400, 10 ms apart. The first move, 90
        // px, passes the touch slop and starts the drag. Releasing 390 px below the start exceeds
        // the 64 dp refresh distance, so the layout calls onRefresh.
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, 10, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, x, 100, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, x, 400, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 30, MotionEvent.ACTION_UP, x, 400, 0));
    }
}
