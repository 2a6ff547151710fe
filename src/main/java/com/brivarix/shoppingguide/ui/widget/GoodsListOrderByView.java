/*
 * The constructor builds three equal-width TextViews, and each click handler closes over its own
 * order value. order is the only state. markChosen recolours the children by comparing each ORDERS
 * entry with order, and the listener fires only when the choice actually changes.
 */
package com.brivarix.shoppingguide.ui.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The sort bar above a goods list: 综合, 销量 and 价格 side by side, the chosen one in red. Its order
 * values are "" (综合, the start), "sales" and "price"; choosing another option tells the
 * OnOrderChangeListener.
 */
public class GoodsListOrderByView extends LinearLayout {

    /** Told the new order value when the user chooses another option. */
    public interface OnOrderChangeListener {
        void onOrderChange(String order);
    }

    /**
     * TITLES and ORDERS are parallel arrays. markChosen assumes child i is the option for index i,
     * so these must not be reordered separately.
     */
    private static final String[] TITLES = {"综合", "销量", "价格"};
    private static final String[] ORDERS = {"", "sales", "price"};
    private static final int COLOR_CHOSEN = Color.parseColor("#FF3B30");
    private static final int COLOR_NORMAL = Color.parseColor("#666666");

    private String order = ORDERS[0];
    private OnOrderChangeListener onOrderChangeListener;

    public GoodsListOrderByView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        int padding = (int) (10 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < TITLES.length; i++) {
            TextView option = new TextView(context);
            option.setText(TITLES[i]);
            option.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            option.setGravity(Gravity.CENTER);
            option.setPadding(0, padding, 0, padding);
            // Copied into a final local so the anonymous listener captures this iteration's value.
            final String value = ORDERS[i];
            option.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Tapping the option already chosen does nothing; for example, tapping 综合 at
                    // the start sends no notice.
                    if (!value.equals(order)) {
                        order = value;
                        markChosen();
                        if (onOrderChangeListener != null) {
                            onOrderChangeListener.onOrderChange(order);
                        }
                    }
                }
            });
            // Width 0 with weight 1 splits the bar into equal thirds.
            addView(option, new LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        }
        // Colours the start option, 综合, before any tap.
        markChosen();
    }

    public void setOnOrderChangeListener(OnOrderChangeListener listener) {
        onOrderChangeListener = listener;
    }

    /**
     * Returns "" until the user picks another option.
     */
    public String getOrder() {
        return order;
    }

    private void markChosen() {
        for (int i = 0; i < TITLES.length; i++) {
            ((TextView) getChildAt(i)).setTextColor(ORDERS[i].equals(order) ? COLOR_CHOSEN : COLOR_NORMAL);
        }
    }
}
