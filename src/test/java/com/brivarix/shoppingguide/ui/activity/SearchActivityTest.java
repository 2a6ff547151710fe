/*
 * Robolectric tests for the search screens: opening the in-app search from the start screen, hot
 * and category tags, typed and related-word searches, the history list, the whole-web tab with its
 * clipboard offer, and the result screen's grid, refresh, empty and blank-keyword cases. Each
 * search is checked through resultKeyword, which takes the next started intent and reads its
 * "keyword" extra. showWholeWebSearch taps the second tab and returns the page that is shown.
 * results starts a SearchResultActivity for a given keyword.
 */
package com.brivarix.shoppingguide.ui.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.brivarix.shoppingguide.AppTestSupport;
import com.brivarix.shoppingguide.ui.fragment.search.AllSearchFragment;
import com.brivarix.shoppingguide.ui.fragment.search.DtkSearchFragment;
import com.dataoke.shoppingguide.app931985.R;
import com.zhy.view.flowlayout.TagFlowLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SearchActivityTest extends AppTestSupport {

    @Test
    public void searchBarOpensTheInAppSearch() {
        IndexActivity index = Robolectric.buildActivity(IndexActivity.class).setup().get();
        index.findViewById(R.id.linear_title_search_rec).performClick();
        // The intent started by the tap is reused to build the search screen, whose first page
        // must be the in-app search.
        Intent intent = shadowOf(index).getNextStartedActivity();
        assertEquals(SearchActivity.class.getName(), intent.getComponent().getClassName());
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class, intent).setup().get();
        assertTrue(search.getSupportFragmentManager().getFragments().get(0) instanceof DtkSearchFragment);
    }

    @Test
    public void tagsSearchAndFillTheHistory() throws Exception {
        ActivityController<SearchActivity> controller = Robolectric.buildActivity(SearchActivity.class).setup();
        SearchActivity activity = controller.get();
        final TagFlowLayout hot = activity.findViewById(R.id.flowlayout_search_hot);
        final TagFlowLayout category = activity.findViewById(R.id.flowlayout_search_category);
        // Both tag groups are waited for: four hot tags and five category tags.
        AppTestSupport.waitUntil(() -> hot.getChildCount() == 4 && category.getChildCount() == 5);
        hot.getChildAt(0).performClick();
        assertEquals("保温杯", resultKeyword(activity));

        EditText edit = activity.findViewById(R.id.edt_search_keyword);
        // The surrounding spaces are trimmed, so the started search carries the bare word.
        edit.setText(" 坚果 ");
        edit.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals("坚果", resultKeyword(activity));
        edit.setText("保温杯");
        activity.findViewById(R.id.linear_right_icon_search).performClick();
        assertEquals("保温杯", resultKeyword(activity));

        // The activity goes through stop and restart before the history is read.
        controller.pause().stop().restart().start().resume();
        TagFlowLayout history = activity.findViewById(R.id.flowlayout_search_history);
        // Three searches used two distinct words; the history holds two entries, with the word
        // searched twice at the top.
        assertEquals(2, history.getChildCount());
        assertEquals("保温杯", ((TextView) history.getChildAt(0)).getText().toString());
        activity.findViewById(R.id.linear_clear_history).performClick();
        // Clearing empties the history's tags at once.
        assertEquals(0, history.getChildCount());
    }

    @Test
    public void aNewViewOfTheInAppSearchShowsItsTagsAgain() throws Exception {
        SearchActivity activity = Robolectric.buildActivity(SearchActivity.class).setup().get();
        Fragment inApp = activity.getSupportFragmentManager().getFragments().get(0);
        // Detaching and then attaching with commitNow drops and rebuilds the page's view, and the
        // tags must fill the new view as well.
        activity.getSupportFragmentManager().beginTransaction().detach(inApp).commitNow();
        activity.getSupportFragmentManager().beginTransaction().attach(inApp).commitNow();
        // The view is looked up on the rebuilt page, not on the activity.
        final TagFlowLayout hot = inApp.getView().findViewById(R.id.flowlayout_search_hot);
        AppTestSupport.waitUntil(() -> hot.getChildCount() == 4);
    }

    @Test
    public void secondTabShowsTheWholeWebSearch() {
        SearchActivity activity = Robolectric.buildActivity(SearchActivity.class).setup().get();
        Fragment wholeWeb = showWholeWebSearch(activity);
        assertTrue(wholeWeb instanceof AllSearchFragment && wholeWeb.getUserVisibleHint());
        // Only the shown page has its user-visible hint set; the in-app page, first in the list,
        // no longer has it.
        assertFalse(activity.getSupportFragmentManager().getFragments().get(0).getUserVisibleHint());
    }

    @Test
    public void typedTextShowsRelatedWords() throws Exception {
        SearchActivity activity = Robolectric.buildActivity(SearchActivity.class).setup().get();
        final ListView words = activity.findViewById(R.id.list_relative_search_word);
        EditText edit = activity.findViewById(R.id.edt_search_keyword);
        edit.setText("耳机");
        // The related-word list must be shown and hold three words for the typed text.
        AppTestSupport.waitUntil(() -> words.isShown() && words.getAdapter().getCount() == 3);
        assertEquals("蓝牙耳机", words.getAdapter().getItem(0));
        // Clicking row 0 starts a search for that row's word.
        words.performItemClick(null, 0, 0);
        assertEquals("蓝牙耳机", resultKeyword(activity));
        edit.setText("");
        // Emptying the text hides the list at once.
        assertFalse(words.isShown());
    }

    @Test
    public void wholeWebSearchOffersTheClipboardText() {
        Context app = RuntimeEnvironment.getApplication();
        ((ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE))
                .setPrimaryClip(ClipData.newPlainText(null, "蓝牙耳机"));
        // The clipboard is filled before the activity starts, and no dialog exists until the
        // whole-web tab is shown.
        SearchActivity activity = Robolectric.buildActivity(SearchActivity.class).setup().get();
        assertNull(ShadowDialog.getLatestDialog());
        Fragment wholeWeb = showWholeWebSearch(activity);

        Dialog dialog = ShadowDialog.getLatestDialog();
        // The view tapped is the second child of the second child group under the dialog's content
        // root, and the tap searches the clipboard text.
        ViewGroup root = (ViewGroup) ((ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0);
        ((ViewGroup) root.getChildAt(1)).getChildAt(1).performClick();
        assertEquals("蓝牙耳机", resultKeyword(activity));

        ((EditText) wholeWeb.getView().findViewById(R.id.edt_search_keyword)).setText("连衣裙");
        // Text typed on the whole-web page is searched through that page's own right icon.
        activity.findViewById(R.id.linear_right_icon_search_all).performClick();
        assertEquals("连衣裙", resultKeyword(activity));
    }

    @Test
    public void resultsInTwoColumnsAndRefresh() throws Exception {
        final SearchResultActivity activity = results("整箱");
        AppTestSupport.waitUntil(() -> activity.getRecyclerView().getAdapter().getItemCount() == 2);
        assertEquals(2, ((GridLayoutManager) activity.getRecyclerView().getLayoutManager()).getSpanCount());
        assertEquals(2, activity.getRecyclerView().getItemDecorationCount());

        SwipeToLoadLayout swipe = activity.getSwipeToLoadLayout();
        final View header = swipe.getChildAt(swipe.getChildCount() - 1);
        // A 290 px downward drag, with event times of zero, goes through dispatchTouchEvent; the
        // header shows during the refresh, and the item count is still 2 afterwards.
        swipe.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 100, 10, 0));
        swipe.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 100, 300, 0));
        swipe.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 100, 300, 0));
        assertEquals(View.VISIBLE, header.getVisibility());
        AppTestSupport.waitUntil(() -> header.getVisibility() == View.GONE);
        assertEquals(2, activity.getRecyclerView().getAdapter().getItemCount());
    }

    @Test
    public void anEmptyKeywordRunsNoSearch() {
        SearchActivity activity = Robolectric.buildActivity(SearchActivity.class).setup().get();
        EditText edit = activity.findViewById(R.id.edt_search_keyword);
        edit.setText("  ");
        edit.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        activity.findViewById(R.id.linear_right_icon_search).performClick();
        // A blank keyword, trimmed to nothing, starts no activity from either the keyboard action
        // or the icon.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void noResultShowsTheEmptyReminder() throws Exception {
        final SearchResultActivity activity = results("女装");
        AppTestSupport.waitUntil(() -> activity.getEmptyLayout().getVisibility() == View.VISIBLE);
        assertEquals(0, activity.getRecyclerView().getAdapter().getItemCount());
        // An empty answer shows the empty layout, not the error layout.
        assertEquals(View.GONE, activity.getErrorLayout().getVisibility());
    }

    // Taps the second tab and hands out the page the pager shows.
    private static Fragment showWholeWebSearch(SearchActivity activity) {
        ViewGroup tabs = (ViewGroup) ((ViewGroup) activity.findViewById(R.id.custom_tab_search)).getChildAt(0);
        tabs.getChildAt(1).performClick();
        // This assumes the manager's list order matches pager positions, so the current item picks
        // out the shown page.
        return activity.getSupportFragmentManager().getFragments().get(
                ((ViewPager) activity.findViewById(R.id.viewpager)).getCurrentItem());
    }

    private static String resultKeyword(Activity activity) {
        // getNextStartedActivity removes the intent from the queue, so each call checks the next
        // search, and a later call does not see the same intent again.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(SearchResultActivity.class.getName(), intent.getComponent().getClassName());
        return intent.getStringExtra("keyword");
    }

    private static SearchResultActivity results(String keyword) {
        // The keyword is passed as the "keyword" extra, the same extra that resultKeyword reads.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SearchResultActivity.class)
                .putExtra("keyword", keyword);
        return Robolectric.buildActivity(SearchResultActivity.class, intent).setup().get();
    }
}
