package com.brivarix.shoppingguide.ui.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;

import com.brivarix.shoppingguide.config.prefs.ConfigStore;
import com.brivarix.shoppingguide.ui.activity.base.ActivityCollector;
import com.brivarix.shoppingguide.ui.activity.base.BaseIndexActivity;
import com.brivarix.shoppingguide.ui.fragment.index.IndexDdqFragment;
import com.brivarix.shoppingguide.ui.fragment.index.IndexEditorSayFragment;
import com.brivarix.shoppingguide.ui.fragment.index.IndexNineNineFragment;
import com.brivarix.shoppingguide.ui.fragment.index.IndexPersonalFragment;
import com.brivarix.shoppingguide.ui.fragment.index.IndexTodayNewsFragment;
import com.dataoke.shoppingguide.app931985.R;

/**
 * The launcher screen: five tabs (today, 9.9, rush rounds, editor say, personal) switched by the
 * bottom bar. A tab's fragment is added on its first selection and shown or hidden after that,
 * which tells it when it becomes visible.
 */
public class IndexActivity extends BaseIndexActivity {

    /**
     * Set when the screen was opened from a push; the Today tab then shows the pushed classify.
     */
    public static boolean fromPush;

    private final Fragment[] fragments = new Fragment[5];
    private LinearLayout linearTabBar;
    private int currentTab = -1;

    @Override
    public int getLayoutId() {
        return R.layout.activity_index;
    }

    @Override
    public void initViews() {
        linearTabBar = (LinearLayout) findViewById(R.id.linear_index_tab_bar);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        fromPush = intent.getBooleanExtra("from_push", false);
        if (fromPush) {
            ConfigStore.setPushClassifyId(this, intent.getStringExtra("push_classify_id"));
        }
    }

    @Override
    public void initEvents() {
        for (int i = 0; i < linearTabBar.getChildCount(); i++) {
            linearTabBar.getChildAt(i).setOnClickListener(this);
        }
    }

    @Override
    protected void initListeners() {
        selectTab(0);
    }

    @Override
    public void onClick(View view) {
        selectTab(linearTabBar.indexOfChild(view));
    }

    private Fragment createTab(int index) {
        switch (index) {
            case 0:
                return IndexTodayNewsFragment.newInstance("today");
            case 1:
                return IndexNineNineFragment.newInstance("nine");
            case 2:
                return IndexDdqFragment.newInstance("ddq");
            case 3:
                return new IndexEditorSayFragment();
            default:
                return IndexPersonalFragment.newInstance("personal");
        }
    }

    public void selectTab(int index) {
        if (index == currentTab) {
            return;
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (currentTab >= 0) {
            transaction.hide(fragments[currentTab]);
        }
        boolean added = fragments[index] != null;
        if (added) {
            transaction.show(fragments[index]);
        } else {
            fragments[index] = createTab(index);
            transaction.add(R.id.frame_index_content, fragments[index]);
        }
        transaction.commitNow();
        if (!added) {
            fragments[index].setUserVisibleHint(true);
        }
        for (int i = 0; i < linearTabBar.getChildCount(); i++) {
            linearTabBar.getChildAt(i).setSelected(i == index);
        }
        currentTab = index;
    }

    /**
     * The shown tab's own handler sees the key first. A back press that it does not take leaves
     * the app.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean notBack;
        switch (currentTab) {
            case 0:
                // True for other keys, and for back while the category pop was open (it closes).
                notBack = IndexTodayNewsFragment.handleBackKey(keyCode, event);
                break;
            case 1:
                notBack = IndexNineNineFragment.isNotBackKey(keyCode, event);
                break;
            case 2:
                notBack = IndexDdqFragment.isNotBackKey(keyCode, event);
                break;
            case 4:
                notBack = IndexPersonalFragment.isNotBackKey(keyCode, event);
                break;
            default:
                notBack = keyCode != KeyEvent.KEYCODE_BACK;
                break;
        }
        if (notBack) {
            return keyCode == KeyEvent.KEYCODE_BACK || super.onKeyDown(keyCode, event);
        }
        ActivityCollector.finishAll();
        finish();
        return true;
    }
}
