package com.brivarix.shoppingguide.ui.activity;

import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.brivarix.shoppingguide.model.response.BaseResponse;
import com.brivarix.shoppingguide.network.ApiClient;
import com.brivarix.shoppingguide.network.RequestParamUtil;
import com.brivarix.shoppingguide.ui.activity.base.TabPagerActivity;
import com.brivarix.shoppingguide.ui.fragment.SnapUpListFragment;
import com.brivarix.shoppingguide.ui.widget.tablayout.TabItem;
import com.dataoke.shoppingguide.app931985.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * The snap-up ranking screen: one SnapUpListFragment per category. A page asks a new instance of
 * this class for the float views, so the getters hand out those of the screen that is shown.
 */
public class SnapUpNewActivity extends TabPagerActivity {

    public RelativeLayout getRushEmptyView() {
        return relativeFloatBtn;
    }

    public LinearLayout getEmptyListView() {
        return linearFloatBtnNum;
    }

    public TextView getTitleView() {
        return tvFloatBtnNumCurrent;
    }

    public TextView getSubtitleView() {
        return tvFloatBtnNumTotal;
    }

    public LinearLayout getBottomLayout() {
        return linearFloatBtnToTop;
    }

    /**
     * Loads the categories (route snap/categories), then shows one tab and one SnapUpListFragment
     * each; a failure is told in a toast.
     */
    @Override
    public void initData(Bundle savedInstanceState) {
        Map<String, Object> query = new HashMap<>();
        query.put("r", RequestParamUtil.encode("snap/categories"));
        ApiClient.create(ApiClient.BASE_URL)
                .getCategories(RequestParamUtil.buildParams(query, this))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<BaseResponse<List<Map<String, String>>>>() {
                    @Override
                    public void call(BaseResponse<List<Map<String, String>>> response) {
                        List<TabItem> tabs = new ArrayList<>();
                        List<SnapUpListFragment> pages = new ArrayList<>();
                        for (Map<String, String> category : response.getData()) {
                            TabItem tab = new TabItem();
                            tab.setTitle(category.get("name"));
                            tabs.add(tab);
                            pages.add(SnapUpListFragment.newInstance(Integer.parseInt(category.get("cid"))));
                        }
                        setPages(tabs, pages);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        Toast.makeText(SnapUpNewActivity.this, R.string.error_reminder, Toast.LENGTH_SHORT).show();
                    }
                });
    }
}
