/*
 * Backs the personal panel. loadData, also run by onPageStart and after clearCache, measures the
 * activity's cache directory and fills any empty version-name field. reportClick logs a StatAgent
 * event and then calls navigateTo, which maps the code to a URL string resource and opens it with
 * ACTION_VIEW. checkOldUpdate and checkProUpdate share checkUpdate, which asks the app/version
 * route with type old or pro and compares the answer's version code with the installed one.
 */
package com.brivarix.shoppingguide.presenter.fpresenter;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.format.Formatter;
import android.view.View;
import android.widget.TextView;

import com.brivarix.shoppingguide.model.AppVersionBean;
import com.brivarix.shoppingguide.network.ApiClient;
import com.brivarix.shoppingguide.network.RequestParamUtil;
import com.brivarix.shoppingguide.presenter.fpresenter.contract.IndexPersonalPresenter;
import com.brivarix.shoppingguide.ui.fragment.contract.InfoPanelView;
import com.dataoke.shoppingguide.app931985.R;
import com.xckj.stat.sdk.agent.StatAgent;

import java.io.File;

import rx.functions.Action0;
import rx.functions.Action1;

/**
 * IndexPersonalPresenter for IndexPersonalFragment: cache size and clearing, installed version and
 * update checks of the old and the pro app, sharing, and the rows that open their pages.
 */
public class IndexPersonalPresenterImpl implements IndexPersonalPresenter {

    private final InfoPanelView view;

    public IndexPersonalPresenterImpl(InfoPanelView view) {
        this.view = view;
    }

    @Override
    public void loadData() {
        Activity activity = view.getActivity();
        // The byte total from size is turned into a readable string, such as 1.5 MB, by the
        // platform Formatter.
        view.getCacheSizeView().setText(Formatter.formatFileSize(activity, size(activity.getCacheDir())));
        // A version name that an update check has shown stays.
        for (TextView name : new TextView[]{view.getOldVersionNameView(), view.getProVersionNameView()}) {
            // Both fields receive the same installed versionName, because installed() only ever
            // reads this app's own package.
            if (name.length() == 0) {
                name.setText(installed().versionName);
            }
        }
    }

    @Override
    public void onPageStart() {
        loadData();
    }

    @Override
    public void reportClick(int code) {
        // The event is logged before navigating, with the code as its label: 30002 is sent as
        // "30002".
        StatAgent.onEvent(view.getActivity(), "personal_click", String.valueOf(code));
        navigateTo(code);
    }

    @Override
    public void navigateTo(int code) {
        int url;
        // Any code not listed here, including an unknown one, opens the about-us URL.
        switch (code) {
            case 30001:
                url = R.string.personal_url_cart;
                break;
            case 30002:
                url = R.string.personal_url_orders;
                break;
            case 30003:
                url = R.string.personal_url_logistics;
                break;
            case 30004:
                url = R.string.personal_url_after_sale;
                break;
            case 20005:
                url = R.string.personal_url_footprints;
                break;
            case 20006:
                url = R.string.personal_url_suggestion;
                break;
            case 20007:
                url = R.string.personal_url_service;
                break;
            default:
                url = R.string.personal_url_about_us;
                break;
        }
        Activity activity = view.getActivity();
        // The resource string is parsed as a URI and handed to whatever app handles ACTION_VIEW
        // for it.
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(activity.getString(url))));
    }

    @Override
    public void clearCache() {
        delete(view.getActivity().getCacheDir());
        // Run again so that the size shown matches what delete left behind.
        loadData();
    }

    @Override
    public void shareApp() {
        Activity activity = view.getActivity();
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, activity.getString(R.string.personal_share_text));
        // The chooser, titled by personal_share, lets the user pick the target app each time.
        activity.startActivity(Intent.createChooser(intent, activity.getString(R.string.personal_share)));
    }

    @Override
    public void checkOldUpdate() {
        checkUpdate("old", view.getOldRemindView(), view.getOldVersionNameView(), view.getOldNotificationView());
    }

    @Override
    public void checkProUpdate() {
        checkUpdate("pro", view.getProRemindView(), view.getProVersionNameView(), view.getProNotificationView());
    }

    /**
     * A newer version than the installed one shows its name, the reminder and the download-status
     * row; the same version says that it is the latest.
     */
    private void checkUpdate(String type, final TextView remindView, final TextView nameView,
                             final TextView notificationView) {
        ApiClient.request(ApiClient.create().getAppVersion(
                RequestParamUtil.buildParams(view.getActivity(), "r", "app/version", "type", type)),
                new Action1<AppVersionBean>() {
                    @Override
                    public void call(AppVersionBean latest) {
                        // Only a strictly higher code counts as new: with installed 12 and latest
                        // 12, the else branch runs.
                        if (latest.getVersion_code() > installed().versionCode) {
                            remindView.setText(R.string.personal_new_version);
                            nameView.setText(latest.getVersion_name());
                            notificationView.setText(latest.getNotification());
                            view.getUpdateDownloadStatusView().setText(view.getActivity().getString(
                                    R.string.personal_download_status, latest.getVersion_name()));
                            // This is the only place in this class where the download-status row
                            // is made visible.
                            view.getDownloadStatusView().setVisibility(View.VISIBLE);
                        } else {
                            notificationView.setText(R.string.personal_latest_version);
                        }
                    }
                }, new Action0() {
                    @Override
                    public void call() {
                        // A failed request reuses the notification line for the error text, and
                        // the other views keep their content.
                        notificationView.setText(R.string.error_reminder);
                    }
                });
    }

    private PackageInfo installed() {
        Activity activity = view.getActivity();
        try {
            // Flag 0 asks for the basic package info, which carries the versionCode and
            // versionName used above.
            return activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            // The lookup is for this app's own package name, so the checked exception is rethrown
            // unchecked instead of being declared.
            throw new IllegalStateException(e);
        }
    }

    private static long size(File file) {
        // A plain file counts its length, and a directory sums its children recursively: a
        // directory holding files of 100 and 200 bytes gives 300.
        if (!file.isDirectory()) {
            return file.length();
        }
        long size = 0;
        for (File child : file.listFiles()) {
            size += size(child);
        }
        return size;
    }

    private static void delete(File dir) {
        // Depth-first: a child directory is emptied before its own delete call, since File.delete
        // removes a directory only when it is empty. The directory passed in is emptied, not
        // removed.
        for (File child : dir.listFiles()) {
            if (child.isDirectory()) {
                delete(child);
            }
            child.delete();
        }
    }
}
