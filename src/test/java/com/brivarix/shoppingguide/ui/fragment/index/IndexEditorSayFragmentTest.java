/*
 * Tests the editor-say tab, the fourth bottom-bar entry, which hosts a WebView inside a
 * pull-to-refresh layout. Each test opens the tab through openTab, which takes the second fragment
 * in the activity's manager and finds the WebView by its swipe_target id. The tests then drive the
 * WebView through Robolectric's shadow, calling the chrome and view clients by hand instead of
 * letting real page loads run.
 */
package com.brivarix.shoppingguide.ui.fragment.index;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.brivarix.shoppingguide.AppTestSupport;
import com.brivarix.shoppingguide.ui.activity.IndexActivity;
import com.dataoke.shoppingguide.app931985.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Scanner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class IndexEditorSayFragmentTest extends AppTestSupport {

    private IndexActivity activity;
    private View page;
    private WebView webView;

    /**
     * Must run before any code touches page or webView. Fragment index 1 relies on the first tab's
     * fragment having been added before this one.
     */
    private void openTab() {
        activity = Robolectric.buildActivity(IndexActivity.class).setup().get();
        ((LinearLayout) activity.findViewById(R.id.linear_index_tab_bar)).getChildAt(3).performClick();
        page = activity.getSupportFragmentManager().getFragments().get(1).getView();
        webView = page.findViewById(R.id.swipe_target);
    }

    private String pageUrl() {
        // The server base plus a fixed route query. The error test shows the fragment builds this
        // address from the api.base property.
        return server.getBaseUrl() + "api.php?r=ZWRpdG9yL3BhZ2U";
    }

    @Test
    public void loadsTheEditorPage() throws Exception {
        openTab();
        assertEquals(pageUrl(), shadowOf(webView).getLastLoadedUrl());
        // The shadow only records the URL, so the page body is fetched here over HTTP. The "\\A"
        // delimiter makes Scanner return the whole body as one token.
        try (InputStream in = new URL(pageUrl()).openStream()) {
            String html = new Scanner(in, StandardCharsets.UTF_8.name()).useDelimiter("\\A").next();
            assertTrue(html.contains("<title>小编说</title>"));
        }
    }

    @Test
    public void progressBarFollowsTheLoad() {
        openTab();
        ProgressBar progressBar = page.findViewById(R.id.progress_webview_editor_say);
        // A progress value below 100 must show the bar and mirror the value. At 100 the bar is
        // hidden.
        shadowOf(webView).getWebChromeClient().onProgressChanged(webView, 40);
        assertEquals(40, progressBar.getProgress());
        assertEquals(View.VISIBLE, progressBar.getVisibility());
        shadowOf(webView).getWebChromeClient().onProgressChanged(webView, 100);
        assertEquals(View.GONE, progressBar.getVisibility());
        // The fragment hands out no title view: the page title leaves the bar as it is.
        shadowOf(webView).getWebChromeClient().onReceivedTitle(webView, "标题");
        assertEquals("小编说", ((TextView) page.findViewById(R.id.index_editor_tv_title)).getText().toString());
    }

    @Test
    public void pullToRefreshReloadsAndStops() {
        openTab();
        ViewGroup swipe = page.findViewById(R.id.swipeToLoadLayout);
        long time = SystemClock.uptimeMillis();
        swipe.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, 10, 10, 0));
        // All events share one timestamp. The moves of 290 and 590 px pass both the touch slop and
        // the refresh distance, so the release triggers a refresh.
        swipe.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_MOVE, 10, 300, 0));
        swipe.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_MOVE, 10, 600, 0));
        swipe.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_UP, 10, 600, 0));
        // The refresh reloads the WebView exactly once. Child 1, the refresh header, is already
        // hidden when dispatch returns, so this refresh ends synchronously.
        assertEquals(1, shadowOf(webView).getReloadInvocations());
        assertEquals(View.GONE, swipe.getChildAt(1).getVisibility());
    }

    @Test
    public void hidingTheTabPausesTheWebView() {
        openTab();
        ((LinearLayout) activity.findViewById(R.id.linear_index_tab_bar)).getChildAt(0).performClick();
        assertTrue(shadowOf(webView).wasOnPauseCalled());
    }

    @Test
    public void loadErrorShowsTheErrorLayoutAndReloads() {
        System.setProperty("api.base", server.getBaseUrl() + "down/");
        openTab();
        WebViewClient client = shadowOf(webView).getWebViewClient();
        // Calls the client's error callback with the last loaded URL, the way a failed host lookup
        // would.
        client.onReceivedError(webView, WebViewClient.ERROR_HOST_LOOKUP, "down", shadowOf(webView).getLastLoadedUrl());
        View errorLayout = page.findViewById(R.id.linear_error_reload);
        assertEquals(View.VISIBLE, errorLayout.getVisibility());

        System.setProperty("api.base", server.getBaseUrl());
        // Retry loads from the restored base, so the last loaded URL is the normal page address
        // again.
        page.findViewById(R.id.btn_error_reload).performClick();
        assertEquals(View.GONE, errorLayout.getVisibility());
        assertEquals(pageUrl(), shadowOf(webView).getLastLoadedUrl());
    }
}
