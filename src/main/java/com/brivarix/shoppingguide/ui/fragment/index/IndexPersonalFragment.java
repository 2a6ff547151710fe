/*
 * Shows the personal page of the index screen and hands its work to a presenter. The fragment
 * inflates fragment_index_personal, binds its views with ButterKnife, and wires click listeners in
 * initViews. It then tries lazyLoad, which asks the presenter to load only when the page is both
 * visible and prepared. The presenter reaches the views through the InfoPanelView getters, and
 * onClick routes each row's click to a presenter call. Page start and end events go to StatService
 * as the page becomes visible or hidden.
 */
package com.brivarix.shoppingguide.ui.fragment.index;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.baidu.mobstat.StatService;
import com.dataoke.shoppingguide.app931985.R;
import com.brivarix.shoppingguide.presenter.fpresenter.IndexPersonalPresenterImpl;
import com.brivarix.shoppingguide.presenter.fpresenter.contract.IndexPersonalPresenter;
import com.brivarix.shoppingguide.ui.fragment.contract.InfoPanelView;
import com.brivarix.shoppingguide.ui.fragment.base.BaseFragment;
import com.brivarix.shoppingguide.ui.widget.pullzoomview.PullToZoomScrollViewEx;
import com.brivarix.shoppingguide.util.display.DensityUtil;

/**
 * 首页 :
 * 我的
 */
public class IndexPersonalFragment extends BaseFragment implements View.OnClickListener,
        InfoPanelView {
    
    @Bind(R.id.zoom_scroll_view_personal)
    PullToZoomScrollViewEx zoomScrollViewPersonal;
    @Bind(R.id.image_personal_top_logo)
    ImageView imagePersonalTopLogo;
    @Bind(R.id.linear_to_myorder)
    LinearLayout linearToMyOrder;
    @Bind(R.id.linear_to_mycar)
    LinearLayout linearToMycar;
    @Bind(R.id.linear_to_logistics)
    LinearLayout linearToLogistics;
    @Bind(R.id.linear_to_after_sale)
    LinearLayout linearToAfterSale;
    @Bind(R.id.linear_personal_foot)
    LinearLayout linearPersonalFoot;
    @Bind(R.id.linear_personal_suggestion)
    LinearLayout linearPersonalSuggestion;
    @Bind(R.id.linear_personal_service)
    LinearLayout linearPersonalService;
    @Bind(R.id.linear_personal_about_us)
    LinearLayout linearPersonalAboutUs;
    @Bind(R.id.linear_personal_clear_cache)
    LinearLayout linearPersonalClearCache;
    @Bind(R.id.tv_personal_cache_size)
    TextView tvPersonalCacheSize;
    @Bind(R.id.linear_personal_share)
    LinearLayout linearPersonalShare;
    @Bind(R.id.linear_personal_update_old)
    LinearLayout linearPersonalUpdateOld;
    @Bind(R.id.linear_version_name_old)
    LinearLayout linearVersionNameOld;
    @Bind(R.id.tv_personal_version_name_remind_old)
    TextView tvPersonalVersionNameRemindOld;
    @Bind(R.id.tv_personal_version_name_old)
    TextView tvPersonalVersionNameOld;
    @Bind(R.id.tv_personal_version_name_notification_old)
    TextView tvPersonalVersionNameNotificationOld;
    
    
    @Bind(R.id.linear_personal_update_pro)
    LinearLayout linearPersonalUpdatePro;
    @Bind(R.id.linear_version_name_pro)
    LinearLayout linearVersionNamePro;
    @Bind(R.id.tv_personal_version_name_remind_pro)
    TextView tvPersonalVersionNameRemindPro;
    @Bind(R.id.tv_personal_version_name_pro)
    TextView tvPersonalVersionNamePro;
    @Bind(R.id.tv_personal_version_name_notification_pro)
    TextView tvPersonalVersionNameNotificationPro;
    @Bind(R.id.linear_download_status)
    LinearLayout linearDownloadStatusPro;
    
    @Bind(R.id.tv_personal_app_update_download_status)
    TextView tv_personal_app_update_download_status;
    
    /**
     * Created in initPresenter. lazyLoad, onVisible and onClick all call it, so it
     * must be set before any of them runs.
     */
    private IndexPersonalPresenter presenter;
    
    /**
     * The tag is stored in the arguments Bundle under the key "tag", so it stays with the fragment
     * when the system recreates it.
     */
    public static IndexPersonalFragment newInstance(String tag) {
        Bundle bundle = new Bundle();
        bundle.putString("tag", tag);
        IndexPersonalFragment fragment = new IndexPersonalFragment();
        fragment.setArguments(bundle);
        return fragment;
    }
    
    @Override
    protected void onInvisible() {
        super.onInvisible();
        // The page-end event is sent only while wasVisible is set. The page-start event in
        // onVisible has no such check.
        if (wasVisible) {
            StatService.onPageEnd(getActivity().getApplicationContext(), "我的页面");
        }
    }
    
    @Override
    protected void lazyLoad() {
        // Loads only when the page is visible and the views are bound. Otherwise this call does
        // nothing.
        if (isVisibleToUser && isPrepared) {
            presenter.loadData();
            isVisibleToUser = true;
        }
    }
    
    @Override
    protected void initViews() {
        
        // The height comes from DensityUtil.dpToPx for 150 dp. The zoom header then takes these
        // same params.
        ViewGroup.LayoutParams layoutParams = imagePersonalTopLogo.getLayoutParams();
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.height = DensityUtil.dpToPx(getActivity(), 150.0);
        // getLayoutParams returns the image's own params object, so the width and height written
        // above change the image's params before the header receives them.
        zoomScrollViewPersonal.setHeaderLayoutParams(layoutParams);
        
        // Twelve rows get this fragment as their listener, and onClick has one case for each of
        // those twelve ids. The text views and version layouts get no listener.
        linearToMyOrder.setOnClickListener(this);
        linearToMycar.setOnClickListener(this);
        linearToLogistics.setOnClickListener(this);
        linearToAfterSale.setOnClickListener(this);
        linearPersonalFoot.setOnClickListener(this);
        linearPersonalSuggestion.setOnClickListener(this);
        linearPersonalService.setOnClickListener(this);
        linearPersonalAboutUs.setOnClickListener(this);
        linearPersonalClearCache.setOnClickListener(this);
        linearPersonalShare.setOnClickListener(this);
        
        linearPersonalUpdateOld.setOnClickListener(this);
        linearPersonalUpdatePro.setOnClickListener(this);
        
        // This flag must be set before the call below, or lazyLoad skips the load.
        isPrepared = true;
        
        // If the page is already visible here, this call starts the first load. Otherwise lazyLoad
        // returns without loading, and the load waits for a later lazyLoad call.
        lazyLoad();
    }
    
    @Override
    public void initPresenter() {
        // The presenter receives this fragment as its InfoPanelView and works through the getters
        // below, not through the fields.
        presenter = new IndexPersonalPresenterImpl(this);
    }
    
    @Override
    public Activity getHostActivity() {
        // This returns getActivity, so it gives null while the fragment is not attached.
        return getActivity();
    }
    
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // This fills every @Bind field from the returned view through
        // IndexPersonalFragment$$ViewBinder. A missing id throws here rather than later in
        // initViews.
        ButterKnife.bind(this, view);
        return view;
    }
    
    @Override
    protected void onVisible() {
        super.onVisible();
        // Uses the same page name as onInvisible, so the start and end events refer to the same
        // page.
        StatService.onPageStart(getActivity().getApplicationContext(), "我的页面");
        // This runs on every visible event, unlike the load, which lazyLoad guards with
        // isPrepared.
        presenter.onPageStart();
    }
    
    /**
     * The getters below only hand bound views to the presenter. Each returns null once
     * onDestroyView has unbound the fields.
     */
    @Override
    public TextView getCacheSizeView() {
        return tvPersonalCacheSize;
    }
    
    @Override
    protected void inflateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the view to container itself.
        // The result is kept in the inherited rootView field.
        rootView = inflater.inflate(R.layout.fragment_index_personal, container, false);
    }
    
    /**
     * Returns false only for KEYCODE_BACK and true for every other key code; for example,
     * KEYCODE_MENU gives true. event is not read, so only keyCode decides the result.
     */
    public static boolean isNotBackKey(int keyCode, KeyEvent event) {
        boolean isNotBackKey = false;
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                break;
            default:
                isNotBackKey = true;
                break;
        }
        return isNotBackKey;
    }
    
    @Override
    public LinearLayout getShareView() {
        return linearPersonalShare;
    }
    
    @Override
    public LinearLayout getUpdateOldView() {
        return linearPersonalUpdateOld;
    }
    
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbind runs after super.onDestroyView and nulls every bound field, so no code may use
        // these views after this line.
        ButterKnife.unbind(this);
    }
    
    @Override
    public TextView getOldRemindView() {
        return tvPersonalVersionNameRemindOld;
    }
    
    @Override
    public LinearLayout getUpdateProView() {
        return linearPersonalUpdatePro;
    }
    
    @Override
    public TextView getProVersionNameView() {
        return tvPersonalVersionNamePro;
    }
    
    @Override
    public TextView getOldVersionNameView() {
        return tvPersonalVersionNameOld;
    }
    
    @Override
    public TextView getProNotificationView() {
        return tvPersonalVersionNameNotificationPro;
    }
    
    @Override
    public TextView getOldNotificationView() {
        return tvPersonalVersionNameNotificationOld;
    }
    
    @Override
    public LinearLayout getDownloadStatusView() {
        // Returns the layout bound from the id linear_download_status, although the field name
        // ends in Pro.
        return linearDownloadStatusPro;
    }
    
    @Override
    public LinearLayout getProVersionLayout() {
        return linearVersionNamePro;
    }
    
    @Override
    public void onClick(View v) {
        
        // Cases are matched by view id, and an id with no case leaves the switch without doing
        // anything.
        switch (v.getId()) {
            
            // 我的足迹
            case R.id.linear_personal_foot:
                // The numeric codes given to reportClick and navigateTo are passed on as they are,
                // and this class gives them no meaning of its own.
                presenter.reportClick(20005);
                break;
            
            // 意见反馈
            case R.id.linear_personal_suggestion:
                presenter.reportClick(20006);
                break;
            
            // 客服
            case R.id.linear_personal_service:
                presenter.reportClick(20007);
                break;
            
            // 清除缓存
            case R.id.linear_personal_clear_cache:
                // The presenter does the clearing, and it can reach tvPersonalCacheSize through
                // getCacheSizeView.
                presenter.clearCache();
                break;
            
            // 分享APP
            case R.id.linear_personal_share:
                presenter.shareApp();
                break;
            
            // 检查旧版升级
            case R.id.linear_personal_update_old:
                // The Old and Pro update rows each call their own check, in line with the two
                // parallel sets of version views.
                presenter.checkOldUpdate();
                break;
            
            // 检查Pro版升级
            case R.id.linear_personal_update_pro:
                presenter.checkProUpdate();
                break;
            
            // 关于我们
            case R.id.linear_personal_about_us:
                presenter.reportClick(20008);
                break;
            
            // 我的订单
            case R.id.linear_to_myorder:
                // The four shortcut rows go through navigateTo, while the other rows use
                // reportClick or a presenter method of their own.
                presenter.navigateTo(30002);
                break;
            
            // 我的购物车
            case R.id.linear_to_mycar:
                presenter.navigateTo(30001);
                break;
            
            // 物流查询
            case R.id.linear_to_logistics:
                presenter.navigateTo(30003);
                break;
            
            // 售后
            case R.id.linear_to_after_sale:
                presenter.navigateTo(30004);
                break;
        }
        
    }
    
    @Override
    public TextView getUpdateDownloadStatusView() {
        // This is the one field with an underscore name, and it is exposed under the camel-case
        // getter name.
        return tv_personal_app_update_download_status;
    }
    
    @Override
    public TextView getProRemindView() {
        return tvPersonalVersionNameRemindPro;
    }
    
    @Override
    public ImageView getTopLogoView() {
        // This is the same image whose layout params initViews resized for the zoom header.
        return imagePersonalTopLogo;
    }
}
