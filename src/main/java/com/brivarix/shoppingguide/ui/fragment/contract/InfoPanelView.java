package com.brivarix.shoppingguide.ui.fragment.contract;

import android.app.Activity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Contract for an info panel: title, subtitle, four separate value TextViews, left, right and top
 * layouts, and an icon.
 */
public interface InfoPanelView {

    Activity getActivity();

    TextView getTitleView();

    LinearLayout getLeftLayout();

    LinearLayout getRightLayout();

    TextView getSubtitleView();

    LinearLayout getTopLayout();

    TextView getValueView();

    TextView getValue2View();

    TextView getValue3View();

    TextView getValue4View();

    LinearLayout getLayout1();

    LinearLayout getLayout2();

    TextView getText1();

    TextView getText2();

    ImageView getIconView();

}
