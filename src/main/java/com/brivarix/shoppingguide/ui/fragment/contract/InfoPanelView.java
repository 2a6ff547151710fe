package com.brivarix.shoppingguide.ui.fragment.contract;

import android.app.Activity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Contract for the personal tab's info panel: the cache size, the share and update rows, the old
 * and the pro version with their reminders and notifications, the download status and the logo.
 */
public interface InfoPanelView {

    Activity getActivity();

    TextView getCacheSizeView();

    LinearLayout getShareView();

    LinearLayout getUpdateOldView();

    TextView getOldRemindView();

    LinearLayout getUpdateProView();

    TextView getProVersionNameView();

    TextView getOldVersionNameView();

    TextView getProNotificationView();

    TextView getOldNotificationView();

    LinearLayout getDownloadStatusView();

    LinearLayout getProVersionLayout();

    TextView getUpdateDownloadStatusView();

    TextView getProRemindView();

    ImageView getTopLogoView();

}
