/*
 * Exposes the views of a tabbed page: a CustomTabLayout with a HackyViewPager, title and icon
 * views, a grid, floating views and an error-reload layout. Unlike the list contracts, it has no
 * recycler, swipe layout or loading view.
 */
package com.brivarix.shoppingguide.ui.fragment.contract;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brivarix.shoppingguide.ui.fragment.base.BaseFragment;
import com.brivarix.shoppingguide.ui.widget.DragFloatView;
import com.brivarix.shoppingguide.ui.widget.HackyViewPager;
import com.brivarix.shoppingguide.ui.widget.MyGridView;
import com.brivarix.shoppingguide.ui.widget.tablayout.CustomTabLayout;

public interface TabPageView {

    LinearLayout getTitleLogoLayout();

    TextView getHotSearchDesc();

    ImageView getIconView();

    Activity getActivity();

    BaseFragment getBaseFragment();

    MyGridView getGridView();

    LinearLayout getFloatCloseLayout();

    ImageView getFloatContentImage();

    View getCutLineIndicator();

    HackyViewPager getViewPager();

    CustomTabLayout getTabLayout();

    LinearLayout getErrorReloadLayout();

    /**
     * A DragFloatView, separate from the float close layout and the content image declared above.
     */
    DragFloatView getDragView();

}
