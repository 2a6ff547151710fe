package com.brivarix.shoppingguide.ui.activity;

import android.os.Bundle;
import android.view.View;

import com.brivarix.shoppingguide.ui.activity.base.BaseActivity;
import com.brivarix.shoppingguide.ui.fragment.base.BaseFragment;
import com.brivarix.shoppingguide.ui.fragment.search.AllSearchFragment;
import com.brivarix.shoppingguide.ui.fragment.search.DtkSearchFragment;
import com.dataoke.shoppingguide.app931985.R;

/**
 * The search screen: the in-app search, or the whole-web search when the intent's "all_search"
 * is set. It passes its onRestart on to the fragment.
 */
public class SearchActivity extends BaseActivity {

    private BaseFragment fragment;

    @Override
    protected void initParams() {
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_search;
    }

    @Override
    public void initViews() {
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        fragment = intent.getBooleanExtra("all_search", false)
                ? AllSearchFragment.newInstance("all") : DtkSearchFragment.newInstance("dtk");
        getSupportFragmentManager().beginTransaction().add(R.id.frame_content, fragment).commitNow();
        fragment.setUserVisibleHint(true);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        fragment.onRestart();
    }

    @Override
    protected void initListeners() {
    }

    @Override
    public void onClick(View view) {
    }
}
