/*
 * Drives the Today tab from four separate requests, each built by params with a single route:
 * title info, head entrances, classify list and float ad. The classify answer builds the pager,
 * refills the shared titles list used by both the tab strip and the pop grid, and is stored in the
 * static todayClassifyList. Title, head and float failures are ignored through Actions.empty().
 * Only a classify failure shows the error layout, whose reload refreshes the whole page.
 */
package com.brivarix.shoppingguide.presenter.fpresenter;

import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.text.TextUtils;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brivarix.shoppingguide.model.db.Today_Classify;
import com.brivarix.shoppingguide.network.ApiClient;
import com.brivarix.shoppingguide.network.RequestParamUtil;
import com.brivarix.shoppingguide.ui.activity.DiscountActivity;
import com.brivarix.shoppingguide.ui.activity.EveryRushActivity;
import com.brivarix.shoppingguide.ui.activity.NineNieActivity;
import com.brivarix.shoppingguide.ui.activity.SearchActivity;
import com.brivarix.shoppingguide.ui.activity.SnapUpNewActivity;
import com.brivarix.shoppingguide.ui.fragment.IndexTodayCategoryFragment;
import com.brivarix.shoppingguide.ui.fragment.IndexTodayNewsArrivalFragment;
import com.brivarix.shoppingguide.ui.fragment.contract.TabPageView;
import com.brivarix.shoppingguide.ui.fragment.index.IndexTodayNewsFragment;
import com.brivarix.shoppingguide.ui.widget.tablayout.TabItem;
import com.dataoke.shoppingguide.app931985.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import rx.functions.Action0;
import rx.functions.Action1;
import rx.functions.Actions;

/**
 * Presenter of today's page (IndexTodayNewsFragment): title bar, head entrances, classify pages
 * with their tab strip and pop grid, float ad and the search entry.
 */
public class TodayPresenter {

    /**
     * Static, and replaced rather than filled on each successful classify load; until the first
     * answer it is an empty list.
     */
    public static List<Today_Classify> todayClassifyList = new ArrayList<>();

    private final TabPageView view;
    /**
     * One list object serves both the tab strip and the adapter set in initPopGrid; showPages
     * clears and refills it in place, so that adapter keeps the same list.
     */
    private final List<String> titles = new ArrayList<>();

    public TodayPresenter(TabPageView view) {
        this.view = view;
    }

    public void loadTitle() {
        ApiClient.request(ApiClient.create().getTodayInfo(params("index/title")), new Action1<Map<String, String>>() {
            @Override
            public void call(Map<String, String> title) {
                view.getHotSearchDesc().setText(title.get("hot_search"));
                // The logo bar is hidden when the answer has no logo key or an empty value, since
                // TextUtils.isEmpty treats null and "" alike.
                view.getTitleLogoLayout().setVisibility(TextUtils.isEmpty(title.get("logo")) ? View.GONE : View.VISIBLE);
            }
        }, Actions.empty());
    }

    /**
     * The entrances go into the head row of the new-arrivals page, when its view is in the pager;
     * that page asks for them again (refreshHead) when it builds its list.
     */
    public void loadHeadData() {
        ApiClient.request(ApiClient.create().getEntries(params("index/head")), new Action1<List<Map<String, String>>>() {
            @Override
            public void call(List<Map<String, String>> entries) {
                LinearLayout head = (LinearLayout) view.getViewPager().findViewById(R.id.linear_today_news_head);
                // With no head row found, this answer is dropped, and nothing here asks again.
                if (head == null) {
                    return;
                }
                // Cleared first so that a second answer replaces the entrances instead of adding
                // to them.
                head.removeAllViews();
                for (final Map<String, String> entry : entries) {
                    TextView entrance = (TextView) View.inflate(view.getActivity(), R.layout.item_today_news_head, null);
                    entrance.setText(entry.get("name"));
                    entrance.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            view.getActivity().startActivity(new Intent(view.getActivity(), headScreen(entry.get("target"))));
                        }
                    });
                    // Width 0 with weight 1 splits the row evenly: four entrances each take a
                    // quarter.
                    head.addView(entrance, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
                }
            }
        }, Actions.empty());
    }

    public void loadClassify() {
        ApiClient.request(ApiClient.create().getTodayClassify(params("index/classify")), new Action1<List<Today_Classify>>() {
            @Override
            public void call(List<Today_Classify> classifies) {
                view.getErrorReloadLayout().setVisibility(View.GONE);
                // The static field is set to the answer list itself, the same object that
                // showPages indexes.
                todayClassifyList = classifies;
                showPages(classifies);
                IndexTodayNewsFragment.showPushedPage();
            }
        }, new Action0() {
            @Override
            public void call() {
                view.getErrorReloadLayout().setVisibility(View.VISIBLE);
                // The listener is set again on each failure; setting it replaces the earlier one,
                // so repeated failures do not stack handlers.
                view.getErrorReloadLayout().findViewById(R.id.btn_error_reload).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        IndexTodayNewsFragment.refreshAll();
                    }
                });
            }
        });
    }

    public void loadFloatAd() {
        ApiClient.request(ApiClient.create().getTodayInfo(params("index/float")), new Action1<Map<String, String>>() {
            @Override
            public void call(final Map<String, String> ad) {
                // A null answer leaves the drag view as it was.
                if (ad == null) {
                    return;
                }
                view.getDragView().setVisibility(View.VISIBLE);
                view.getFloatCloseLayout().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Closing only hides the view; a later successful loadFloatAd shows it
                        // again.
                        view.getDragView().setVisibility(View.GONE);
                    }
                });
                view.getDragView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The listener captures this answer's map, so a click opens the url from
                        // the answer that set it up.
                        view.getActivity().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(ad.get("url"))));
                    }
                });
            }
        }, Actions.empty());
    }

    public void initPopGrid() {
        view.getGridView().setAdapter(new ArrayAdapter<>(view.getActivity(), android.R.layout.simple_list_item_1, titles));
    }

    public void toSearch() {
        view.getActivity().startActivity(new Intent(view.getActivity(), SearchActivity.class));
    }

    /**
     * Page 0 is the new arrivals, then one category page per classify; the tab strip and the pop
     * grid show the same titles.
     */
    private void showPages(final List<Today_Classify> classifies) {
        titles.clear();
        // The first title is the new-arrivals page, so titles holds one entry more than
        // classifies; that offset is why getItem uses position - 1.
        titles.add(view.getActivity().getString(R.string.today_news_arrival));
        List<TabItem> tabs = new ArrayList<>();
        for (Today_Classify classify : classifies) {
            titles.add(classify.getName());
        }
        for (String title : titles) {
            TabItem tab = new TabItem();
            tab.setTitle(title);
            tabs.add(tab);
        }
        // A new adapter on each answer rebuilds all pages, and the base fragment's child fragment
        // manager holds their state.
        view.getViewPager().setAdapter(new FragmentStatePagerAdapter(view.getBaseFragment().getChildFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                if (position == 0) {
                    return IndexTodayNewsArrivalFragment.newInstance(titles.get(0), view.getBaseFragment());
                }
                Today_Classify classify = classifies.get(position - 1);
                return IndexTodayCategoryFragment.newInstance(classify.getName(), classify.getCid());
            }

            @Override
            public int getCount() {
                // One extra page for page 0: 5 classifies give 6 pages.
                return classifies.size() + 1;
            }
        });
        // The tabs come from the same titles, so tab i matches page i.
        view.getTabLayout().setViewPager(view.getViewPager(), tabs);
    }

    private Map<String, String> params(String route) {
        return RequestParamUtil.buildParams(view.getActivity(), "r", route);
    }

    /**
     * Any target other than snap, discount or nine opens EveryRushActivity.
     */
    private static Class<?> headScreen(String target) {
        switch (target) {
            case "snap":
                return SnapUpNewActivity.class;
            case "discount":
                return DiscountActivity.class;
            case "nine":
                return NineNieActivity.class;
            default:
                return EveryRushActivity.class;
        }
    }
}
