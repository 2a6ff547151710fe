/*
 * Base for activities that fixes the order of the subclass hooks in onCreate, registers each
 * instance with ActivityCollector and removes it in onDestroy. onResume starts a StatAgent page
 * named after the concrete class plus an optional tag from the launching intent, and onPause ends
 * it.
 */
package com.brivarix.shoppingguide.ui.activity.base;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import butterknife.ButterKnife;

import com.brivarix.shoppingguide.util.log.LogUtil;
import com.xckj.stat.sdk.agent.StatAgent;

public abstract class BaseActivity extends AppCompatActivity implements View.OnClickListener
{
    /**
     * Recreated in each onCreate before any hook runs.
     */
    protected rx.subscriptions.CompositeSubscription subscriptions;
    protected Intent intent;
    protected String logTag = null;

    protected abstract void initParams();

    public abstract void initData(Bundle savedInstanceState);

    public abstract void initViews();

    protected abstract void initListeners();

    public abstract int getLayoutId();

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        intent = getIntent();
        subscriptions = new rx.subscriptions.CompositeSubscription();
        // initParams runs before setContentView, so it must not use views. ButterKnife.bind
        // follows setContentView, so the bound fields are set before initViews and initData run.
        initParams();
        setContentView(getLayoutId());
        ButterKnife.bind(this);
        initViews();
        initData(savedInstanceState);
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
        LogUtil.log("BaseActivity_onPause--className-->" + getClass().getSimpleName());
        StatAgent.onPageEnd();
    }

    @Override
    protected void onResume()
    {
        super.onResume();
        LogUtil.log("BaseActivity_onResume--className-->" + getClass().getSimpleName() + logTag);
        String tag = "";
        // A missing extra and the literal string "null" both mean no tag. For a class Foo with
        // intent_tag "a" the page is "Foo-a"; otherwise it is just "Foo".
        if (intent.getStringExtra("intent_tag") != null && !intent.getStringExtra("intent_tag").equals("null"))
        {
            tag = "-" + intent.getStringExtra("intent_tag");
        }
        StatAgent.onPageStart(getClass().getSimpleName() + tag);
    }
}
