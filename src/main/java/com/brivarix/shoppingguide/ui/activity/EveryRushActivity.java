/*
 * Shows the manifest label as the title and puts a single EveryRushFragment into the frame
 * container. The remaining BaseActivity hooks are left empty.
 */
package com.brivarix.shoppingguide.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.brivarix.shoppingguide.ui.activity.base.BaseActivity;
import com.brivarix.shoppingguide.ui.fragment.every.EveryRushFragment;
import com.dataoke.shoppingguide.app931985.R;

/**
 * Hosts EveryRushFragment under the screen's title.
 */
public class EveryRushActivity extends BaseActivity {

    @Override
    protected void initParams() {
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_frame;
    }

    @Override
    public void initViews() {
        ((TextView) findViewById(R.id.tv_tab_pager_title)).setText(getTitle());
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Only on a fresh start: after a recreation the fragment manager restores the fragment it
        // already holds, and adding another would stack a second copy in the same container.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.frame_content, new EveryRushFragment()).commit();
        }
    }

    @Override
    protected void initListeners() {
    }

    @Override
    public void onClick(View view) {
    }
}
