/*
 * Shows a search screen and hands its loading and searching to an AllSearchPresenter, which
 * reaches the bound views through the SearchInputView getters. initViews marks the fragment
 * prepared and calls lazyLoad, which asks the presenter to load only when the fragment is also
 * visible. On becoming visible, and on restart while visible, it compares the clipboard text with
 * the last cached keyword and offers a confirm dialog to search for new text. The back button
 * finishes the host activity, and page start and end are reported to StatAgent.
 */
package com.brivarix.shoppingguide.ui.fragment.search;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.dataoke.shoppingguide.app931985.R;
import com.brivarix.shoppingguide.data.local.SearchKeywordCache;
import com.brivarix.shoppingguide.model.db.Goods_Search_Hot_New;
import com.brivarix.shoppingguide.presenter.fpresenter.contract.AllSearchPresenter;
import com.brivarix.shoppingguide.presenter.fpresenter.AllSearchPresenterImpl;
import com.brivarix.shoppingguide.ui.fragment.contract.SearchInputView;
import com.brivarix.shoppingguide.ui.fragment.base.BaseFragment;
import com.brivarix.shoppingguide.ui.widget.CleanableEditText;
import com.brivarix.shoppingguide.ui.widget.dialog.ConfirmDialog;
import com.brivarix.shoppingguide.util.system.ClipboardUtils;
import com.brivarix.shoppingguide.util.system.KeyboardUtils;
import com.xckj.stat.sdk.agent.StatAgent;

public class AllSearchFragment extends BaseFragment implements com.aspsine.swipetoloadlayout.OnLoadMoreListener,
        OnItemClickListener, SearchInputView {

    @Bind(R.id.linear_left_back)
    LinearLayout linear_left_back;
    @Bind(R.id.linear_search_keyword_bac)
    LinearLayout linearSearchEditBac;
    @Bind(R.id.edt_search_keyword)
    CleanableEditText edtSearchKeyword;
    @Bind(R.id.linear_search_keyword_tv_bac)
    LinearLayout linearSearchTvBac;
    @Bind(R.id.tv_search_keyword)
    TextView tvSearchKeyword;
    @Bind(R.id.linear_right_icon_search_all)
    LinearLayout linearRightIconSearchAll;

    /**
     * Created in initPresenter with this fragment as its view. lazyLoad and setKeyword call it
     * without a null check, so initPresenter must have run first.
     */
    private AllSearchPresenter presenter;

    private static String tag = AllSearchFragment.class.getSimpleName();
    /**
     * True from onVisible until onInvisible; onRestart reads it so the clipboard is checked only
     * when the fragment was visible.
     */
    private boolean hasLoaded = false;

    /**
     * The tag is kept in the argument bundle under "category_tag", which the platform restores
     * when it re-creates the fragment.
     */
    public static AllSearchFragment newInstance(String category_tag) {
        Bundle args = new Bundle();
        args.putString("category_tag", category_tag);
        AllSearchFragment fragment = new AllSearchFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public Activity getHostActivity() {
        return activity;
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onLoadMore() {

    }


    @Override
    public void initPresenter() {
        presenter = new AllSearchPresenterImpl(this);
    }

    @Override
    protected void initViews() {
        linear_left_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The null check covers a click after unbind has cleared the edit box. The edit
                // box goes to KeyboardUtils before the host activity is finished.
                if (edtSearchKeyword != null) {
                    KeyboardUtils.switchSoftInput(edtSearchKeyword, 0);
                }
                activity.finish();
            }
        });
        // The flag is set before lazyLoad, so a fragment that is already visible loads at once
        // instead of waiting.
        isPrepared = true;
        lazyLoad();
    }

    @Override
    protected void lazyLoad() {
        // No loaded flag guards this call, so each call made while both flags are true asks the
        // presenter to load again.
        if (!isVisibleToUser || !isPrepared) {
            return;
        }
        presenter.loadData();
    }

    @Override
    protected void inflateView(LayoutInflater inflater, ViewGroup container, Bundle
            savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_search_all, container, false);
    }

    @Override
    public void onRestart() {
        super.onRestart();
        // hasLoaded is false from onInvisible on, so a restart while the fragment is hidden skips
        // the clipboard check.
        if (hasLoaded) {
            checkClipboardKeyword();
        }
    }

    // Offers a search for clipboard text that differs from the last text offered.
    private void checkClipboardKeyword() {
        String sourceKeyword = SearchKeywordCache.getLastKeyword(activity.getApplicationContext());
        String clipKeyword = ClipboardUtils.getClipboardText(activity);
        // The clipboard text is saved as the last keyword right after the dialog is shown, so the
        // same text is not offered twice, whether the user confirms or cancels. Null or empty
        // clipboard text is ignored. Example: the cache holds "shoes" and the clipboard holds
        // "bag", so the dialog shows and the cache becomes "bag"; on the next check "bag" equals
        // "bag" and nothing happens.
        if (!sourceKeyword.equals(clipKeyword)) {
            if (clipKeyword != null && !clipKeyword.equals("")) {
                showSaveDialog(clipKeyword);
                SearchKeywordCache.saveLastKeyword(activity.getApplicationContext(), clipKeyword);
            }
        }
    }

    private void showSaveDialog(final String keyword) {
        if (activity != null) {
            String source = "" + keyword + "";
            SpannableString keywordSpannable = new SpannableString(source);
            // The span starts where the keyword first occurs in source and ends keyword.length()
            // characters later, so the keyword is drawn in the highlight color.
            keywordSpannable.setSpan(new ForegroundColorSpan(activity.getResources().getColor(R.color.search_keyword_highlight)),
                    source.indexOf(keyword), source.indexOf(keyword) + keyword.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            ConfirmDialog.ConfirmDialogBuilder builder = new ConfirmDialog.ConfirmDialogBuilder(activity);
            builder.setMessage(keywordSpannable);
            builder.setPositiveButton("", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    // Confirming turns the text into a search entry with act 1 and the keyword as
                    // both name and description, the same shape setKeyword builds, and passes it
                    // to the presenter's clipboard search.
                    Goods_Search_Hot_New hot = new Goods_Search_Hot_New();
                    hot.setAct(1);
                    hot.setName(keyword);
                    hot.setDescribe(keyword);
                    if (presenter != null) {
                        presenter.searchClipboardKeyword(hot);
                    }
                }
            });
            builder.setNegativeButton("", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
            builder.create().show();
        }
    }

    @Override
    protected void onInvisible() {
        super.onInvisible();
        // onPageEnd is sent only when the page was shown, pairing it with the onPageStart in
        // onVisible.
        if (wasVisible) {
            StatAgent.onPageEnd();
        }

        hasLoaded = false;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle
            savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Fills the @Bind fields from the inflated view. onDestroyView undoes this, and after that
        // the getters return null.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected void onVisible() {
        super.onVisible();
        // The check runs before hasLoaded turns true, so a later onRestart repeats it only while
        // the fragment stays visible.
        checkClipboardKeyword();
        hasLoaded = true;
        StatAgent.onPageStart(tag);
    }

    @Override
    public void onItemClick(int index) {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public CleanableEditText getSearchEdit() {
        return edtSearchKeyword;
    }

    @Override
    public LinearLayout getSearchTvBackLayout() {
        return linearSearchTvBac;
    }

    @Override
    public TextView getKeywordView() {
        return tvSearchKeyword;
    }

    public String getKeyword() {
        String result = "";
        if (edtSearchKeyword != null) {
            result += edtSearchKeyword.getText().toString();
        }
        return result.trim();
    }

    public void setKeyword(String keyword) {
        // Null or empty keywords are ignored. Otherwise the keyword fills both the edit box and
        // the text view, the cursor moves to the end of the keyword and the presenter searches it.
        // The bound views are used without null checks, so this must run between bind and unbind.
        if (keyword != null && !keyword.equals("")) {
            if (keyword.length() > 0) {
                Goods_Search_Hot_New hot = new Goods_Search_Hot_New();
                hot.setAct(1);
                hot.setName(keyword);
                hot.setDescribe(keyword);

                edtSearchKeyword.setText(keyword);
                tvSearchKeyword.setText(keyword);
                edtSearchKeyword.setSelection(keyword.length());
                presenter.search(hot);
            }
        }
    }

    @Override
    public LinearLayout getRightLayout() {
        return linearRightIconSearchAll;
    }
}
