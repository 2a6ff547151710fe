/*
 * The start command's host: runs the app under Robolectric (its Android here). Starts the API
 * stand-in, points the app at it, launches the activity that -Dactivity names (IndexActivity by
 * default; a simple name is taken from the app's ui.activity package) with the intent extras that
 * -Dextra.<name>=<value> give ("true"/"false" as booleans), runs the main looper for a while,
 * drawing frames, taps the views that -Dtap names, prints the text of the visible views and writes
 * the screen to target/screen-<name>.png.
 * Run: mvn -q test -Dtest=StartApp [-Dactivity=SearchResultActivity -Dextra.keyword=保温杯]
 * [-Dtap=linear_index_tab_bar/1,custom_smart_text_tab/0/3]
 */
package host;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowChoreographer;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import apistub.ApiServer;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp")
public class StartApp {

    @Test
    @SuppressWarnings("unchecked")
    public void start() throws Exception {
        ApiServer server = ApiServer.start();
        try {
            String name = System.getProperty("activity", "IndexActivity");
            Class<? extends Activity> activityClass = (Class<? extends Activity>) Class.forName(
                    name.contains(".") ? name : "com.brivarix.shoppingguide.ui.activity." + name);
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), activityClass);
            for (String property : System.getProperties().stringPropertyNames()) {
                if (property.startsWith("extra.")) {
                    String value = System.getProperty(property);
                    if (value.equals("true") || value.equals("false")) {
                        intent.putExtra(property.substring(6), Boolean.parseBoolean(value));
                    } else {
                        intent.putExtra(property.substring(6), value);
                    }
                }
            }
            Activity activity = Robolectric.buildActivity(activityClass, intent).setup().get();
            View root = activity.getWindow().getDecorView();
            // Frames then come only as the clock runs, so a short timer can't run it ahead.
            ShadowChoreographer.setPaused(true);
            settle(root);
            // -Dtap=<id name>[/<child index>]...,... taps those views in turn, as a person would: the
            // id among the shown views, each index a step into that child; a child of an AdapterView
            // is an item click on its position.
            for (String tap : System.getProperty("tap", "").split(",")) {
                if (!tap.isEmpty()) {
                    String[] parts = tap.split("/");
                    View view = findShown(root, activity.getResources().getIdentifier(
                            parts[0], "id", activity.getPackageName()));
                    if (view == null) {
                        // A person can't tap what isn't shown.
                        System.out.println("not shown: " + parts[0]);
                        continue;
                    }
                    View parent = null;
                    for (int i = 1; i < parts.length; i++) {
                        parent = view;
                        view = ((ViewGroup) view).getChildAt(Integer.parseInt(parts[i]));
                    }
                    if (parent instanceof AdapterView) {
                        AdapterView<?> list = (AdapterView<?>) parent;
                        int position = list.getPositionForView(view);
                        list.performItemClick(view, position, list.getItemIdAtPosition(position));
                    } else {
                        view.performClick();
                    }
                    settle(root);
                }
            }
            StringBuilder text = new StringBuilder();
            collectText(root, text);
            System.out.println("== " + activityClass.getSimpleName() + " ==\n" + text);
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            File png = new File("target/screen-" + activityClass.getSimpleName() + ".png");
            try (FileOutputStream out = new FileOutputStream(png)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("screen: " + png.getAbsolutePath());
        } finally {
            server.stop();
        }
    }

    /** Runs the main looper for three seconds, drawing the screen as a device draws frames. */
    private static void settle(View root) throws InterruptedException {
        Canvas canvas = new Canvas(Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888));
        for (int i = 0; i < 60; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            root.draw(canvas);
            Thread.sleep(50);
        }
    }

    private static View findShown(View view, int id) {
        if (!view.isShown()) {
            return null;
        }
        if (view.getId() == id) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findShown(((ViewGroup) view).getChildAt(i), id);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static void collectText(View view, StringBuilder text) {
        // A view off the screen, such as a pager's neighbouring page, is not seen.
        if (!view.isShown() || !view.getGlobalVisibleRect(new Rect())) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            text.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectText(((ViewGroup) view).getChildAt(i), text);
            }
        }
    }
}
