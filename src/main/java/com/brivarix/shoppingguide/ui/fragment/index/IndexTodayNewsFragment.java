/*
 * Hosts a tabbed page: a view pager of classify pages under a custom tab indicator, a drop-down
 * grid popup for jumping to a page, error and reload views, a draggable floating ad and a
 * transparent effects web view. A TodayPresenter created in initPresenter loads the title, header
 * data, classifies and float ad, and the fragment exposes its views through the TabPageView
 * getters. The popup views, presenter and activity sit in static fields so static entry points
 * such as showPushedPage, handleBackKey and the refresh methods work without an instance.
 * togglePop runs the popup's animations and keeps the popState flag.
 */
package com.brivarix.shoppingguide.ui.fragment.index;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app931985.R;
import com.brivarix.shoppingguide.config.prefs.ConfigStore;
import com.brivarix.shoppingguide.model.db.Today_Classify;
import com.brivarix.shoppingguide.presenter.fpresenter.TodayPresenter;
import com.brivarix.shoppingguide.ui.activity.IndexActivity;
import com.brivarix.shoppingguide.ui.fragment.base.BaseFragment;
import com.brivarix.shoppingguide.ui.fragment.contract.TabPageView;
import com.brivarix.shoppingguide.ui.widget.DragFloatView;
import com.brivarix.shoppingguide.ui.widget.HackyViewPager;
import com.brivarix.shoppingguide.ui.widget.MyGridView;
import com.brivarix.shoppingguide.ui.widget.XWebView;
import com.brivarix.shoppingguide.ui.widget.tablayout.CustomTabLayout;
import com.brivarix.shoppingguide.util.log.LogUtil;

import java.util.List;

/**
 * 说明：今日推荐
 */

public class IndexTodayNewsFragment extends BaseFragment implements View.OnClickListener, TabPageView {
    /**
     * Set by showPushedPage() when it opens a pushed page; onDestroyView() resets it to false.
     */
    public static boolean todayPopShown = false;
    @Bind(R.id.image_title_today_logo)
    ImageView imageTitleTodayLogo;
    @Bind(R.id.linear_title_search_rec)
    LinearLayout linearTitleTodayRec;
    @Bind(R.id.linear_index_title_logo)
    LinearLayout linearIndexTitleLogo;
    @Bind(R.id.tv_title_today_hot_search_desc)
    TextView tvTitleTodayHotSearchDesc;
    @Bind(R.id.linear_today_deploy)
    LinearLayout linearTodayDeploy;
    @Bind(R.id.linear_tab)
    LinearLayout linearTab;
    @Bind(R.id.tab)
    FrameLayout tab;
    @Bind(R.id.image_error_reminder)
    ImageView imageErrorReminder;
    @Bind(R.id.tv_error_reminder)
    TextView tvErrorReminder;
    @Bind(R.id.btn_error_reload)
    Button btnErrorReload;
    @Bind(R.id.linear_error_reload)
    LinearLayout linearErrorReload;
    @Bind(R.id.drag_float_view_index_ad)
    DragFloatView dragFloatViewBase;
    @Bind(R.id.linear_float_close)
    LinearLayout linearFloatClose;
    @Bind(R.id.image_float_index_ad)
    ImageView imageFloatContent;
    @Bind(R.id.view_cut_line_indicator)
    View viewCutLineIndicator;
    /**
     * 效果页面
     */
    @Bind(R.id.web_wg_index_effects)
    XWebView web_wg_index_effects;
    @Bind(R.id.relative_web_effects_bac)
    RelativeLayout relative_web_effects_bac;
    //浮动按钮
    private static TextView tvFloatBtnNumCurrent;
    /**
     * These static views are found by hand in inflateView rather than bound. Each new inflation
     * overwrites them, so they always point at the most recently inflated fragment's views.
     */
    private static TextView tvFloatBtnNumTotal;
    private static LinearLayout linearFloatBtnNum;
    private static RelativeLayout relativeFloatBtn;
    private static LinearLayout linearFloatBtnToTop;
    //部分动画
    private static View viewCutLine;
    private static LinearLayout layoutTodayPop;
    private static ImageView imgTodayDeploy;
    private static MyGridView gridTodayDeployPop;
    private static Animation rotateDeployAnim;
    private static Animation popRdgpAnim;
    private static Animation popLayoutDismissAnim;
    private static TextView tvTodayChoseType;
    private static View viewPopClose;
    /**
     * 0 while the popup is closed and 1 while it is open; togglePop sets it and initViews resets
     * it to 0.
     */
    private static int popState;
    private static LinearLayout linearTitleTodayNew;
    private CustomTabLayout customTabLayout;
    /**
     * Public and static, so outside code and the static push handler can switch pages directly.
     */
    public static HackyViewPager viewPager;
    //今日推荐的Presenter对象
    private static TodayPresenter presenter;
    private static Activity activity;
    private VisibilityCallback visibilityCallback;

    public static View getViewCutLine() {
        return viewCutLine;
    }

    public static RelativeLayout getRelativeFloatBtn() {
        return relativeFloatBtn;
    }

    public static LinearLayout getLinearFloatBtnNum() {
        return linearFloatBtnNum;
    }

    public static TextView getTvFloatBtnNumCurrent() {
        return tvFloatBtnNumCurrent;
    }

    public static TextView getTvFloatBtnNumTotal() {
        return tvFloatBtnNumTotal;
    }

    public static LinearLayout getLinearFloatBtnToTop() {
        return linearFloatBtnToTop;
    }

    /**
     * Uses the static presenter, so initPresenter must already have run.
     */
    public static void refreshHead() {
        presenter.loadHeadData();
    }

    /**
     * Reloads the title, header data and classifies through the static presenter; like
     * refreshHead, it needs initPresenter to have run first.
     */
    public static void refreshAll() {
        presenter.loadTitle();
        presenter.loadHeadData();
        presenter.loadHeadData();
        presenter.loadClassify();
    }

    /**
     * 显示被推送过来的数据
     */
    public static void showPushedPage() {
        // A pushed page opens only once the views exist (layoutTodayPop non-null) and
        // IndexActivity.fromPush is set.
        todayPopShown = layoutTodayPop != null && IndexActivity.fromPush;
        if (todayPopShown) {
            togglePop(false);
            // Page 0 is the fallback when no classify matches the pushed id.
            int position = 0;
            List<Today_Classify> todayClassifyList = TodayPresenter.todayClassifyList;
            LogUtil.log("push-todayClassifyList-->" + todayClassifyList.size());
            if (todayClassifyList != null && todayClassifyList.size() > 0) {
                // The stored push id is compared as a string against each cid; onDestroyView() stores "-1"
                // here.
                String pushClassifyId = ConfigStore.getPushClassifyId(activity.getApplicationContext());
                // Classify i maps to page i + 1. For example, with cids 5, 8 and 12 and a pushed
                // id of "8", i = 1 matches and position becomes 2. The loop never breaks, so with
                // duplicate cids the last match wins.
                for (int i = 0; i < todayClassifyList.size(); i++) {
                    if (("" + todayClassifyList.get(i).getCid()).equals(pushClassifyId)) {
                        position = i + 1;
                    }
                }
            }
            LogUtil.log("push-currentPage-->" + position);
            // Clearing the flag means a repeated call does nothing while it stays false.
            IndexActivity.fromPush = false;
            viewPager.setCurrentItem(position, true);
        }
    }

    /**
     * Closes the popup before paging so the new page is not covered.
     */
    private void selectPage(int position) {
        togglePop(false);
        viewPager.setCurrentItem(position, true);
    }

    /**
     * Returns false only for the back key while the popup is hidden, leaving the caller to handle
     * back normally. Back with the popup shown closes it and returns true, and any other key code
     * also returns true. layoutTodayPop must already be inflated.
     */
    public static boolean handleBackKey(int keyCode, KeyEvent event) {
        boolean handled = true;
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (layoutTodayPop.isShown()) {
                togglePop(false);
            } else {
                handled = false;
            }
        }
        return handled;
    }

    /**
     * Runs each time the popup opens: the presenter fills the grid, then a fresh listener replaces
     * any earlier one. A tapped grid position is used directly as the pager index, unlike
     * showPushedPage, which adds one; the floating button is also hidden.
     */
    private void setupGridItemClick() {
        presenter.initPopGrid();
        gridTodayDeployPop.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                selectPage(position);
                relativeFloatBtn.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Records a stat event, closes the popup if it is open, then hands the search to the
     * presenter.
     */
    private void onSearchClick() {
        com.xckj.stat.sdk.agent.StatAgent.onEvent(activity, "linear_click_index_to_search", "index_to_search");
        togglePop(false);
        presenter.toSearch();
    }

    /**
     * The tag travels in the arguments bundle under the key "tag".
     */
    public static IndexTodayNewsFragment newInstance(String tag) {
        Bundle args = new Bundle();
        args.putString("tag", tag);
        IndexTodayNewsFragment fragment = new IndexTodayNewsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * When show is true, this resets rotateDeployAnim before replacing it, so that field must
     * already hold an animation; the deploy click listener loads one before calling here. When
     * show is false, nothing happens unless the popup is on screen.
     */
    private static void togglePop(boolean show) {
        if (show) {
            rotateDeployAnim.reset();
            rotateDeployAnim = AnimationUtils.loadAnimation(activity, R.anim.anim_rorate_deploy_0_180);
            imgTodayDeploy.startAnimation(rotateDeployAnim);
            layoutTodayPop.setVisibility(View.VISIBLE);
            popRdgpAnim = AnimationUtils.loadAnimation(activity, R.anim.anim_pop_rdgp_show);
            layoutTodayPop.startAnimation(popRdgpAnim);
            tvTodayChoseType.setVisibility(View.VISIBLE);
            popState = 1;
            //让浮标隐藏
            relativeFloatBtn.setVisibility(View.GONE);
        } else {
            // The deploy icon rotates from 180 to 360 back to rest while the popup plays its
            // dismiss animation.
            if (layoutTodayPop.isShown()) {
                rotateDeployAnim.reset();
                rotateDeployAnim = AnimationUtils.loadAnimation(activity, R.anim.anim_rorate_deploy_180_360);
                imgTodayDeploy.startAnimation(rotateDeployAnim);
                popRdgpAnim = AnimationUtils.loadAnimation(activity, R.anim.anim_pop_rdgp_dismiss);
                layoutTodayPop.startAnimation(popRdgpAnim);
                popLayoutDismissAnim = AnimationUtils.loadAnimation(activity, R.anim.anim_pop_layout_dismiss);
                // The listener is attached after startAnimation but before the first frame runs,
                // so onAnimationStart still fires. The popup goes GONE only when the animation
                // ends, which keeps it visible while the animation plays.
                popRdgpAnim.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {
                        tvTodayChoseType.setVisibility(View.GONE);
                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        viewPopClose.setClickable(true);
                        layoutTodayPop.setVisibility(View.GONE);
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }
                });
                // popState drops to 0 at once, before the popup is hidden, so a deploy click
                // during the dismiss animation reopens it.
                popState = 0;
            }
        }
    }

    @Override
    protected void onInvisible() {
        super.onInvisible();
        if (visibilityCallback != null) {
            visibilityCallback.onVisibilityChanged(false);
        }
        if (wasVisible) LogUtil.log("IndexTodayNewsFragment_onInvisible--END-->tab_today");
    }

    @Override
    protected void lazyLoad() {

    }

    /**
     * Uses the static popup views, the bound fields and the presenter, so inflateView, binding and
     * initPresenter must all have run first. The indicator is inflated with attachToRoot false and
     * then added explicitly, so customTabLayout can be found inside tab.
     */
    @Override
    protected void initViews() {
        //设置指示器
        tab.addView(LayoutInflater.from(getActivity()).inflate(
                R.layout.layout_indicator_custom_tab_new, tab, false));
        customTabLayout = (CustomTabLayout) tab.findViewById(R.id.custom_smart_text_tab);

        presenter.loadTitle();
        presenter.loadHeadData();
        presenter.loadClassify();
        presenter.loadFloatAd();
        linearTitleTodayRec.setOnClickListener(this);

        popState = 0;
        // Tapping either the close area or the popup layout itself closes the popup.
        viewPopClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                togglePop(false);
            }
        });

        layoutTodayPop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                togglePop(false);
            }
        });
        linearTodayDeploy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The deploy row branches on popState: 0 fills the grid and opens the popup, 1
                // closes it and makes the pager non-focusable. The rotation loaded here is the one
                // togglePop(true) resets before replacing.
                rotateDeployAnim = AnimationUtils.loadAnimation(activity, R.anim.anim_rorate_deploy_0_180);
                imgTodayDeploy.setAnimation(rotateDeployAnim);
                if (popState == 0) {
                    setupGridItemClick();
                    togglePop(true);
                } else if (popState == 1) {
                    togglePop(false);
                    viewPager.setFocusable(false);
                }
            }
        });

        // A transparent background, so the effects page shows through to whatever lies beneath.
        web_wg_index_effects.setBackgroundColor(Color.TRANSPARENT);
    }

    @Override
    public void initPresenter() {
        // Assigns the static presenter; every static refresh and push method dereferences it.
        presenter = new TodayPresenter(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // super.onCreateView must run first because it returns the root view that ButterKnife
        // binds against.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);
        LogUtil.log("IndexTodayNewsFragment_onCreateView---->");
        return view;
    }

    @Override
    public LinearLayout getTitleLogoLayout() {
        return linearIndexTitleLogo;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Stored statically so static methods can load animations and read preferences; it holds
        // the activity of the most recently attached fragment.
        activity = getActivity();
    }

    @Override
    protected void onVisible() {
        super.onVisible();
        LogUtil.log("IndexTodayNewsFragment_onVisible--START-->tab_today");
        if (visibilityCallback != null) {
            visibilityCallback.onVisibilityChanged(true);
        }
    }

    @Override
    public TextView getHotSearchDesc() {
        return tvTitleTodayHotSearchDesc;
    }


    @Override
    protected void inflateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The static view fields are filled from this freshly inflated rootView, replacing
        // whatever an earlier instance stored.
        rootView = inflater.inflate(R.layout.fragment_index_today, container, false);
        viewPager = (HackyViewPager) rootView.findViewById(R.id.viewpager);
        layoutTodayPop = (LinearLayout) rootView.findViewById(R.id.layout_today_pop);
        imgTodayDeploy = (ImageView) rootView.findViewById(R.id.img_today_deploy);
        gridTodayDeployPop = (MyGridView) rootView.findViewById(R.id.grid_today_deploy_pop);
        tvTodayChoseType = (TextView) rootView.findViewById(R.id.tv_today_chose_type);
        viewPopClose = rootView.findViewById(R.id.view_pop_close);

        tvFloatBtnNumCurrent = (TextView) rootView.findViewById(R.id.tv_float_btn_num_current);
        tvFloatBtnNumTotal = (TextView) rootView.findViewById(R.id.tv_float_btn_num_total);
        linearFloatBtnNum = (LinearLayout) rootView.findViewById(R.id.linear_float_btn_num);
        linearFloatBtnToTop = (LinearLayout) rootView.findViewById(R.id.linear_float_btn_to_top);
        relativeFloatBtn = (RelativeLayout) rootView.findViewById(R.id.relative_float_btn);

        linearTitleTodayNew = (LinearLayout) rootView.findViewById(R.id.linear_title_today_new);
        viewCutLine = rootView.findViewById(R.id.view_cut_line);
    }

    @Override
    public ImageView getIconView() {
        return imageTitleTodayLogo;
    }

    @Override
    public Activity getHostActivity() {
        return activity;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
        // Resetting the stored push id to "-1" keeps a later showPushedPage from jumping to the
        // previously pushed classify.
        ConfigStore.setPushClassifyId(activity.getApplicationContext(), "-1");
        todayPopShown = false;
        LogUtil.log("IndexTodayNewsFragment_onDestroyView---->");
    }

    @Override
    public BaseFragment getBaseFragment() {
        return this;
    }

    @Override
    public MyGridView getGridView() {
        return gridTodayDeployPop;
    }

    @Override
    public LinearLayout getFloatCloseLayout() {
        return linearFloatClose;
    }

    @Override
    public ImageView getFloatContentImage() {
        return imageFloatContent;
    }

    @Override
    public View getCutLineIndicator() {
        return viewCutLineIndicator;
    }

    @Override
    public void onClick(View v) {
        // Only the search row registers this listener in initViews, so it is the only case
        // handled.
        switch (v.getId()) {
            case R.id.linear_title_search_rec:
                onSearchClick();
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        LogUtil.log("IndexTodayNewsFragment_onResume---->");
    }

    @Override
    public HackyViewPager getViewPager() {
        return viewPager;
    }

    @Override
    public CustomTabLayout getTabLayout() {
        return customTabLayout;
    }

    @Override
    public LinearLayout getErrorReloadLayout() {
        return linearErrorReload;
    }

    @Override
    public DragFloatView getDragView() {
        return dragFloatViewBase;
    }

    /**
     * Receives true from onVisible and false from onInvisible, through the visibilityCallback
     * field when that field is non-null.
     */
    public interface VisibilityCallback {
        void onVisibilityChanged(boolean isVisible);
    }

}
