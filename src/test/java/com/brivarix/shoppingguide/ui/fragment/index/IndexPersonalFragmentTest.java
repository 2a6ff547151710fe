/*
 * Tests the personal tab, the fifth bottom-bar entry. It covers the shown cache size and clearing
 * it, the share chooser, two update checks against the test server, and rows that open pages or
 * report click events. Tests that need a non-zero cache write the file before openTab, because the
 * size is read when the tab is shown. Robolectric's shadow queues started activities instead of
 * launching them, and tapAndGetStarted pops the next one from that queue.
 */
package com.brivarix.shoppingguide.ui.fragment.index;

import android.content.Intent;
import android.text.format.Formatter;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brivarix.shoppingguide.AppTestSupport;
import com.brivarix.shoppingguide.ui.activity.IndexActivity;
import com.dataoke.shoppingguide.app931985.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.io.FileOutputStream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class IndexPersonalFragmentTest extends AppTestSupport {

    private IndexActivity activity;

    private void openTab() {
        activity = Robolectric.buildActivity(IndexActivity.class).setup().get();
        ((LinearLayout) activity.findViewById(R.id.linear_index_tab_bar)).getChildAt(4).performClick();
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private Intent tapAndGetStarted(int id) {
        activity.findViewById(id).performClick();
        // Returns null if the tap started nothing, so a caller reading the intent would then throw
        // a NullPointerException.
        return shadowOf(activity).getNextStartedActivity();
    }

    private File cacheFile() throws Exception {
        // Creates cacheDir/img/a.bin holding 2048 zero bytes, and mkdirs makes the img folder if
        // it is missing. A second call overwrites the same file, so the size stays 2048.
        File file = new File(new File(RuntimeEnvironment.getApplication().getCacheDir(), "img"), "a.bin");
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[2048]);
        }
        return file;
    }

    @Test
    public void showsCacheSizeAndInstalledVersion() throws Exception {
        cacheFile();
        openTab();
        // The expected text comes from Formatter for the same byte count, so the check does not
        // depend on how the locale formats sizes.
        assertEquals(Formatter.formatFileSize(activity, 2048), text(R.id.tv_personal_cache_size));
        assertEquals("1.0", text(R.id.tv_personal_version_name_old));
    }

    @Test
    public void clearCacheDeletesTheFiles() throws Exception {
        File file = cacheFile();
        openTab();
        activity.findViewById(R.id.linear_personal_clear_cache).performClick();
        assertFalse(file.exists());
        // After clearing, the shown size must equal the formatted value for zero bytes.
        assertEquals(Formatter.formatFileSize(activity, 0), text(R.id.tv_personal_cache_size));
    }

    @Test
    public void shareOpensASendChooser() {
        openTab();
        Intent chooser = tapAndGetStarted(R.id.linear_personal_share);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the real send intent as its EXTRA_INTENT, so the action and text are
        // read from that inner intent.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals(activity.getString(R.string.personal_share_text), send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void proUpdateShowsTheNewerVersion() throws Exception {
        openTab();
        activity.findViewById(R.id.linear_personal_update_pro).performClick();
        // The pro update check is asynchronous, so the test polls until the version field shows
        // the server's newer version.
        waitUntil(() -> text(R.id.tv_personal_version_name_pro).equals("2.1"));
        assertEquals("新版本", text(R.id.tv_personal_version_name_remind_pro));
        assertEquals("新增每日必抢提醒", text(R.id.tv_personal_version_name_notification_pro));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.linear_download_status).getVisibility());
        // Clearing the cache afterwards must leave both the update result and the installed
        // version unchanged.
        activity.findViewById(R.id.linear_personal_clear_cache).performClick();
        assertEquals("2.1", text(R.id.tv_personal_version_name_pro));
        assertEquals("1.0", text(R.id.tv_personal_version_name_old));
    }

    @Test
    public void orderRowsOpenTheirPages() {
        openTab();
        int[] rows = {R.id.linear_to_mycar, R.id.linear_to_myorder, R.id.linear_to_logistics, R.id.linear_to_after_sale};
        int[] urls = {R.string.personal_url_cart, R.string.personal_url_orders, R.string.personal_url_logistics,
                R.string.personal_url_after_sale};
        // rows and urls are parallel arrays, and tapping rows[i] must open urls[i].
        for (int i = 0; i < rows.length; i++) {
            Intent intent = tapAndGetStarted(rows[i]);
            assertEquals(Intent.ACTION_VIEW, intent.getAction());
            assertEquals(activity.getString(urls[i]), intent.getDataString());
        }
    }

    @Test
    public void reportRowsSendTheEventAndOpenTheirPages() {
        openTab();
        int[] rows = {R.id.linear_personal_foot, R.id.linear_personal_suggestion, R.id.linear_personal_service,
                R.id.linear_personal_about_us};
        int[] urls = {R.string.personal_url_footprints, R.string.personal_url_suggestion, R.string.personal_url_service,
                R.string.personal_url_about_us};
        for (int i = 0; i < rows.length; i++) {
            Intent intent = tapAndGetStarted(rows[i]);
            assertEquals(activity.getString(urls[i]), intent.getDataString());
            // The event codes run from 20005 to 20008 in row order. For example, the suggestion
            // row at index 1 must log "personal_click 20006". The match is on the exact log
            // message.
            String event = "StatAgent event: personal_click " + (20005 + i);
            assertTrue(ShadowLog.getLogs().stream().anyMatch(log -> log.msg.equals(event)));
        }
    }

    @Test
    public void oldUpdateFindsNoNewerVersion() throws Exception {
        openTab();
        activity.findViewById(R.id.linear_personal_update_old).performClick();
        // With the test data, the old-version check finds nothing newer. The version stays 1.0 and
        // the download row stays hidden.
        waitUntil(() -> text(R.id.tv_personal_version_name_notification_old).equals("已是最新版本"));
        assertEquals("1.0", text(R.id.tv_personal_version_name_old));
        assertEquals(View.GONE, activity.findViewById(R.id.linear_download_status).getVisibility());
    }
}
