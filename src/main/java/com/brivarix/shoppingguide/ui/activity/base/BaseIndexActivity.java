/*
 * Activity base with the same onCreate sequence as BaseActivity, minus initParams and plus an
 * initEvents hook after initData. It registers with ActivityCollector on create and unregisters on
 * destroy. Its onResume and onPause only call super, so no StatAgent page is recorded.
 */
package com.brivarix.shoppingguide.ui.activity.base;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import butterknife.ButterKnife;

public abstract class BaseIndexActivity extends AppCompatActivity implements View.OnClickListener
{
    protected rx.subscriptions.CompositeSubscription subscriptions;
    protected Intent intent;

    public abstract void initData(Bundle savedInstanceState);

    public abstract void initViews();

    protected abstract void initListeners();

    public abstract int getLayoutId();

    public abstract void initEvents();

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        intent = getIntent();
        subscriptions = new rx.subscriptions.CompositeSubscription();
        setContentView(getLayoutId());
        ButterKnife.bind(this);
        initViews();
        initData(savedInstanceState);
        // initEvents runs after views and data are set up, and before registration and
        // initListeners.
        initEvents();
        ActivityCollector.addActivity(this);
        initListeners();
    }

    @Override
    protected void onDestroy()
    {
        super.onDestroy();
        ActivityCollector.removeActivity(this);
    }

    @Override
    protected void onPause()
    {
        super.onPause();
    }

    @Override
    protected void onResume()
    {
        super.onResume();
    }
}
