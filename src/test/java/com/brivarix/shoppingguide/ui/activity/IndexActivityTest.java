/*
 * Robolectric tests for the start screen: its five-tab bar opening on IndexTodayNewsFragment and
 * switching to IndexNineNineFragment, the back key finishing the screen, and
 * ActivityCollector.finishAll finishing another activity while sparing this one.
 */
package com.brivarix.shoppingguide.ui.activity;

import android.view.KeyEvent;
import android.widget.LinearLayout;

import com.brivarix.shoppingguide.AppTestSupport;
import com.brivarix.shoppingguide.ui.activity.base.ActivityCollector;
import com.brivarix.shoppingguide.ui.fragment.index.IndexNineNineFragment;
import com.brivarix.shoppingguide.ui.fragment.index.IndexTodayNewsFragment;
import com.dataoke.shoppingguide.app931985.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class IndexActivityTest extends AppTestSupport {

    @Test
    public void startsOnTodayAndSwitchesTabs() {
        IndexActivity activity = Robolectric.buildActivity(IndexActivity.class).setup().get();
        LinearLayout tabBar = activity.findViewById(R.id.linear_index_tab_bar);
        // The bar has one child per tab.
        assertEquals(5, tabBar.getChildCount());
        assertTrue(activity.getSupportFragmentManager().getFragments().get(0) instanceof IndexTodayNewsFragment);

        tabBar.getChildAt(1).performClick();
        // After the tap, the manager lists the today fragment first and IndexNineNineFragment
        // second; the switch hides the first fragment rather than removing it.
        IndexTodayNewsFragment today = (IndexTodayNewsFragment) activity.getSupportFragmentManager().getFragments().get(0);
        IndexNineNineFragment nine = (IndexNineNineFragment) activity.getSupportFragmentManager().getFragments().get(1);
        assertTrue(today.isHidden());
        assertTrue(nine.isVisible());
        assertTrue(tabBar.getChildAt(1).isSelected());
    }

    @Test
    public void backOnTodayWithPopClosedLeavesTheApp() {
        IndexActivity activity = Robolectric.buildActivity(IndexActivity.class).setup().get();
        // onKeyDown is called directly with only a down event, on a freshly set-up screen.
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void finishAllKeepsTheIndexScreen() {
        IndexActivity index = Robolectric.buildActivity(IndexActivity.class).setup().get();
        // Both activities are alive before finishAll runs; afterwards only the other one must be
        // finishing.
        EveryRushActivity other = Robolectric.buildActivity(EveryRushActivity.class).setup().get();
        ActivityCollector.finishAll();
        assertTrue(other.isFinishing());
        assertFalse(index.isFinishing());
    }
}
