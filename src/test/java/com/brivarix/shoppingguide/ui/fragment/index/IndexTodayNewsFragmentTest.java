/*
 * Tests the today tab, the first fragment in IndexActivity. It covers the title's hot-search text
 * and logo, the category pager and its tab strip, the pop-up category grid, the floating ad, the
 * head entrances, the new-arrivals list with its scroll counter and pull-to-refresh, category sort
 * order, and recovery from a failed start. The start helpers build the activity from an intent, so
 * push launches can be simulated with extras. Page lookups go through the static viewPager on
 * IndexTodayNewsFragment and the today fragment's child manager, and they wait for each page's
 * goods to load.
 */
package com.brivarix.shoppingguide.ui.fragment.index;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import com.brivarix.shoppingguide.AppTestSupport;
import com.brivarix.shoppingguide.adapter.GoodsListAdapter;
import com.brivarix.shoppingguide.presenter.fpresenter.TodayPresenter;
import com.brivarix.shoppingguide.ui.activity.DiscountActivity;
import com.brivarix.shoppingguide.ui.activity.EveryRushActivity;
import com.brivarix.shoppingguide.ui.activity.IndexActivity;
import com.brivarix.shoppingguide.ui.activity.NineNieActivity;
import com.brivarix.shoppingguide.ui.activity.SearchActivity;
import com.brivarix.shoppingguide.ui.activity.SnapUpNewActivity;
import com.brivarix.shoppingguide.ui.fragment.IndexTodayCategoryFragment;
import com.brivarix.shoppingguide.ui.fragment.IndexTodayNewsArrivalFragment;
import com.dataoke.shoppingguide.app931985.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.nio.file.Files;
import java.nio.file.Paths;

import apistub.ApiServer;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class IndexTodayNewsFragmentTest extends AppTestSupport {

    private IndexActivity activity;
    private Fragment today;

    private void start(boolean fromPush) {
        // Only the from_push flag is set here; push launches that need more extras use the Intent
        // overload.
        start(new Intent().putExtra("from_push", fromPush));
    }

    private void start(Intent extras) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), IndexActivity.class);
        // putExtras copies the given intent's extras into the launch intent. The today fragment is
        // taken as fragment 0, so it must be the first fragment the activity adds.
        activity = Robolectric.buildActivity(IndexActivity.class, intent.putExtras(extras)).setup().get();
        today = activity.getSupportFragmentManager().getFragments().get(0);
    }

    private View find(int id) {
        // Searches only within the today fragment's view, not the whole activity.
        return today.getView().findViewById(id);
    }

    private String text(View view) {
        return ((TextView) view).getText().toString();
    }

    private String next() {
        // Pops the next started activity's class name. If the tap started nothing, getComponent is
        // called on null and throws.
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    /** The shown page of the given type, once its goods have come. */
    private <T> T page(Class<T> type) throws Exception {
        // The adapter is set only after the category list arrives, so pages exist once this wait
        // passes. The method returns null if no visible page of the given type is attached.
        waitUntil(() -> IndexTodayNewsFragment.viewPager.getAdapter() != null);
        for (Fragment fragment : today.getChildFragmentManager().getFragments()) {
            if (type.isInstance(fragment) && fragment.getUserVisibleHint()) {
                // Each page loads its goods separately, so a page that has been found is still
                // polled until its adapter has items.
                waitUntil(() -> goods(fragment).getItemCount() > 0);
                return type.cast(fragment);
            }
        }
        return null;
    }

    private static GoodsListAdapter goods(Fragment page) {
        return (GoodsListAdapter) ((RecyclerView) page.getView().findViewById(R.id.swipe_target)).getAdapter();
    }

    @Test
    public void titleShowsHotSearchAndLogo() throws Exception {
        start(false);
        waitUntil(() -> text(find(R.id.tv_title_today_hot_search_desc)).equals("大家都在搜：保温杯")
                && find(R.id.linear_index_title_logo).getVisibility() == View.VISIBLE);
    }

    @Test
    public void classifyPagesAndTabs() throws Exception {
        start(false);
        page(IndexTodayNewsArrivalFragment.class);
        assertEquals(5, TodayPresenter.todayClassifyList.size());
        // Five server categories plus the new-arrivals page make six pager pages. Tab 0 is the
        // new-arrivals page, so tab 3 is the third category.
        assertEquals(6, IndexTodayNewsFragment.viewPager.getAdapter().getCount());
        ViewGroup strip = (ViewGroup) ((ViewGroup) find(R.id.custom_smart_text_tab)).getChildAt(0);
        assertEquals("上新", text(strip.getChildAt(0)));
        assertEquals("数码", text(strip.getChildAt(3)));
    }

    @Test
    public void pushStartWithClassifyIdShowsThatPage() throws Exception {
        start(new Intent().putExtra("from_push", true).putExtra("push_classify_id", "4"));
        // A push launch carrying push_classify_id "4" must land on pager page 4.
        waitUntil(() -> IndexTodayNewsFragment.viewPager.getCurrentItem() == 4);
    }

    @Test
    public void popGridListsPagesAndBackClosesIt() throws Exception {
        start(false);
        page(IndexTodayNewsArrivalFragment.class);
        find(R.id.linear_today_deploy).performClick();
        GridView grid = (GridView) find(R.id.grid_today_deploy_pop);
        // The grid lists all six pages, new arrivals included, so grid position 2 maps to pager
        // page 2.
        assertEquals(6, grid.getAdapter().getCount());
        assertEquals("美食", grid.getAdapter().getItem(2));
        // A null view with position 2 and id 2 stands for a tap on the third cell. The tap must
        // switch the page and then close the pop-up.
        grid.performItemClick(null, 2, 2);
        assertEquals(2, IndexTodayNewsFragment.viewPager.getCurrentItem());
        waitUntil(() -> find(R.id.layout_today_pop).getVisibility() == View.GONE);

        find(R.id.linear_today_deploy).performClick();
        // With the pop-up open, Back closes it instead of finishing the activity.
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertFalse(activity.isFinishing());
        waitUntil(() -> find(R.id.layout_today_pop).getVisibility() == View.GONE);
    }

    @Test
    public void floatAdOpensItsUrlAndCloses() throws Exception {
        start(false);
        View ad = find(R.id.drag_float_view_index_ad);
        waitUntil(() -> ad.getVisibility() == View.VISIBLE);
        ad.performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        // The ad's target URL comes from the float_ad entry in the server data.
        assertEquals("https://ad.example/today", intent.getDataString());
        find(R.id.linear_float_close).performClick();
        assertEquals(View.GONE, ad.getVisibility());
    }

    @Test
    public void noAdLeavesFloatViewHidden() throws Exception {
        String data = new String(Files.readAllBytes(Paths.get("stubs/server/data.json")), UTF_8);
        // Renaming the float_ad key in a copy of the data leaves the server with no ad to return.
        Files.write(Paths.get("target/nofloat.json"), data.replace("\"float_ad\"", "\"no_ad\"").getBytes(UTF_8));
        server.stop();
        System.setProperty("api.data", "target/nofloat.json");
        // The server is restarted so that it reads the altered file named by api.data. Clearing
        // the property afterwards makes any later restart use the default data.
        server = ApiServer.start();
        System.clearProperty("api.data");
        start(false);
        ViewGroup head = (ViewGroup) page(IndexTodayNewsArrivalFragment.class).getView().findViewById(R.id.linear_today_news_head);
        // The four head entrances show the page's data has fully loaded before the test checks
        // that the ad stayed hidden.
        waitUntil(() -> head.getChildCount() == 4);
        assertEquals(View.GONE, find(R.id.drag_float_view_index_ad).getVisibility());
        // Clicking the hidden ad view must not throw.
        find(R.id.drag_float_view_index_ad).performClick();
    }

    @Test
    public void headEntrancesOpenTheirScreens() throws Exception {
        start(false);
        ViewGroup head = (ViewGroup) page(IndexTodayNewsArrivalFragment.class).getView().findViewById(R.id.linear_today_news_head);
        waitUntil(() -> head.getChildCount() == 4);
        // Head child i must open screens[i], in this order.
        Class<?>[] screens = {SnapUpNewActivity.class, DiscountActivity.class, NineNieActivity.class, EveryRushActivity.class};
        for (int i = 0; i < screens.length; i++) {
            head.getChildAt(i).performClick();
            assertEquals(screens[i].getName(), next());
        }
    }

    @Test
    public void searchBarOpensSearch() throws Exception {
        start(false);
        find(R.id.linear_title_search_rec).performClick();
        assertEquals(SearchActivity.class.getName(), next());
    }

    @Test
    public void newArrivalsCounterToTopAndPullToRefresh() throws Exception {
        start(false);
        IndexTodayNewsArrivalFragment page = page(IndexTodayNewsArrivalFragment.class);
        GridLayoutManager layout = page.getLayoutManager();
        assertEquals("1001", goods(page).getItem(0).getId());

        // Scrolling to position 12 shows the floating counter. The counter shows the first visible
        // position plus one over the 20-item total; for example, if item 9 is first, it reads "10"
        // and "20".
        page.getRecyclerView().scrollToPosition(12);
        waitUntil(() -> find(R.id.relative_float_btn).getVisibility() == View.VISIBLE);
        assertEquals("" + (layout.findFirstVisibleItemPosition() + 1), text(find(R.id.tv_float_btn_num_current)));
        assertEquals("20", text(find(R.id.tv_float_btn_num_total)));
        find(R.id.linear_float_btn_to_top).performClick();
        // The to-top button scrolls back to position 0, and the counter is hidden again.
        waitUntil(() -> layout.findFirstVisibleItemPosition() == 0 && find(R.id.relative_float_btn).getVisibility() == View.GONE);

        ViewGroup head = (ViewGroup) page.getView().findViewById(R.id.linear_today_news_head);
        // The head is emptied so the wait below can prove the refresh rebuilt it with four
        // entrances.
        head.removeAllViews();
        ViewGroup swipe = page.getSwipeLayout();
        int[] pull = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
        for (int i = 0; i < pull.length; i++) {
            // The y values run 10, 210, 410, 410. Math.min caps the last offset, so the release
            // lands where the last move ended. All events use time 0.
            swipe.dispatchTouchEvent(MotionEvent.obtain(0, 0, pull[i], 100, 10 + Math.min(i, 2) * 200, 0));
        }
        // The last child is the refresh header that the layout adds after inflation.
        View indicator = swipe.getChildAt(swipe.getChildCount() - 1);
        assertEquals(View.VISIBLE, indicator.getVisibility());
        waitUntil(() -> head.getChildCount() == 4 && indicator.getVisibility() == View.GONE);
    }

    @Test
    public void categoryPageShowsItsGoodsInTheChosenOrder() throws Exception {
        start(false);
        page(IndexTodayNewsArrivalFragment.class);
        ((ViewGroup) ((ViewGroup) find(R.id.custom_smart_text_tab)).getChildAt(0)).getChildAt(1).performClick();
        IndexTodayCategoryFragment page = page(IndexTodayCategoryFragment.class);
        assertEquals(5, goods(page).getItemCount());
        assertEquals("1001", goods(page).getItem(0).getId());

        ((ViewGroup) page.getOrderByView()).getChildAt(2).performClick();
        assertEquals(View.VISIBLE, page.getLoadingView().getVisibility());
        waitUntil(() -> goods(page).getItem(0).getId().equals("1003"));
        assertEquals("1004", goods(page).getItem(4).getId());
    }

    @Test
    public void failedStartShowsErrorAndReloadRecoversTheWholePage() throws Exception {
        // Every request of the first load fails, so the whole page shows its error layout. The
        // base is restored before retry is tapped.
        System.setProperty("api.base", server.getBaseUrl() + "down/");
        start(false);
        View error = find(R.id.linear_error_reload);
        waitUntil(() -> error.getVisibility() == View.VISIBLE);
        System.setProperty("api.base", server.getBaseUrl());
        error.findViewById(R.id.btn_error_reload).performClick();
        // Retry reloads the whole page: all 20 new-arrival goods come back, the error layout
        // hides, and the hot-search title returns.
        assertEquals(20, goods(page(IndexTodayNewsArrivalFragment.class)).getItemCount());
        assertEquals(View.GONE, error.getVisibility());
        waitUntil(() -> text(find(R.id.tv_title_today_hot_search_desc)).equals("大家都在搜：保温杯"));
    }
}
