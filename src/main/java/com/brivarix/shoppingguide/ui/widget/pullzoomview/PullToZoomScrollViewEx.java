package com.brivarix.shoppingguide.ui.widget.pullzoomview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

/**
 * The personal page's ScrollView. The first view inside its content is the header, which
 * setHeaderLayoutParams sizes.
 */
public class PullToZoomScrollViewEx extends ScrollView {

    public PullToZoomScrollViewEx(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Gives the header the width and height of layoutParams; the header keeps its own params
     * object, whose type its parent needs.
     */
    public void setHeaderLayoutParams(ViewGroup.LayoutParams layoutParams) {
        View content = getChildAt(0);
        if (content instanceof ViewGroup && ((ViewGroup) content).getChildCount() > 0) {
            View header = ((ViewGroup) content).getChildAt(0);
            ViewGroup.LayoutParams headerParams = header.getLayoutParams();
            headerParams.width = layoutParams.width;
            headerParams.height = layoutParams.height;
            header.setLayoutParams(headerParams);
        }
    }
}
