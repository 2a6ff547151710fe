package com.brivarix.shoppingguide.ui.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.brivarix.shoppingguide.model.response.BaseResponse;
import com.brivarix.shoppingguide.network.ApiClient;
import com.brivarix.shoppingguide.network.RequestParamUtil;
import com.brivarix.shoppingguide.ui.activity.base.TabPagerActivity;
import com.brivarix.shoppingguide.ui.fragment.CategoryFragment;
import com.brivarix.shoppingguide.ui.fragment.CommonCategoryListFragment;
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
 * The 9.9 screen: one page per 9.9 tag, CategoryFragment first and a CommonCategoryListFragment
 * for each further tag. The pages share its float-button group through the static getters.
 */
public class NineNieActivity extends TabPagerActivity {

    public static RelativeLayout getRelativeLayout() {
        return relativeFloatBtn;
    }

    public static LinearLayout getLinearLayout() {
        return linearFloatBtnNum;
    }

    public static TextView getTextView() {
        return tvFloatBtnNumCurrent;
    }

    public static TextView getSecondTextView() {
        return tvFloatBtnNumTotal;
    }

    public static LinearLayout getSecondLinearLayout() {
        return linearFloatBtnToTop;
    }

    /**
     * Loads the 9.9 tags (route nine/tags); a failure is told in a toast.
     */
    @Override
    public void initData(Bundle savedInstanceState) {
        Map<String, Object> query = new HashMap<>();
        query.put("r", RequestParamUtil.encode("nine/tags"));
        ApiClient.create(ApiClient.BASE_URL)
                .getNineTags(RequestParamUtil.buildParams(query, this))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<BaseResponse<List<Map<String, String>>>>() {
                    @Override
                    public void call(BaseResponse<List<Map<String, String>>> response) {
                        if (response.getStatus() != 0) {
                            Toast.makeText(NineNieActivity.this, R.string.error_reminder, Toast.LENGTH_SHORT).show();
                            return;
                        }
                        showTags(response.getData());
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        Toast.makeText(NineNieActivity.this, R.string.error_reminder, Toast.LENGTH_SHORT).show();
                    }
                });
    }

    /**
     * One tab per tag: CategoryFragment for the first, a CommonCategoryListFragment for each further.
     */
    private void showTags(List<Map<String, String>> tags) {
        List<TabItem> tabs = new ArrayList<>();
        List<Fragment> pages = new ArrayList<>();
        for (Map<String, String> tag : tags) {
            TabItem tab = new TabItem();
            tab.setTitle(tag.get("name"));
            tabs.add(tab);
            if (pages.isEmpty()) {
                Bundle args = new Bundle();
                args.putString("categoryTag", tag.get("tag"));
                CategoryFragment first = new CategoryFragment();
                first.setArguments(args);
                pages.add(first);
            } else {
                pages.add(CommonCategoryListFragment.newInstance(tag.get("tag")));
            }
        }
        setPages(tabs, pages);
    }
}
