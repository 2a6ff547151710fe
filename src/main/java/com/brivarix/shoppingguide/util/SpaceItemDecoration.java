package com.brivarix.shoppingguide.util;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.brivarix.shoppingguide.util.display.DensityUtil;

/**
 * Spacing for goods lists. The type picks where the gap goes, the space is given in dp:
 * 10001 linear list, gap below each item; 10004 two-column grid, gaps between columns and rows;
 * 10005 linear list, top gap on the first item; 10006 grid, top gap on the first row;
 * 10014 top gap on the first item; 10015 bottom gap on the last item.
 */
public class SpaceItemDecoration extends RecyclerView.ItemDecoration {

    private final int type;
    private final int space;

    public SpaceItemDecoration(Context context, int type, int space) {
        this.type = type;
        this.space = DensityUtil.dpToPx(context, space);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        switch (type) {
            case 10001:
                outRect.bottom = space;
                break;
            case 10004:
                if (position % 2 == 0) {
                    outRect.right = space / 2;
                } else {
                    outRect.left = space / 2;
                }
                if (position >= 2) {
                    outRect.top = space;
                }
                break;
            case 10005:
            case 10014:
                if (position == 0) {
                    outRect.top = space;
                }
                break;
            case 10006:
                int spanCount = 1;
                if (parent.getLayoutManager() instanceof GridLayoutManager) {
                    spanCount = ((GridLayoutManager) parent.getLayoutManager()).getSpanCount();
                }
                if (position >= 0 && position < spanCount) {
                    outRect.top = space;
                }
                break;
            case 10015:
                if (position == state.getItemCount() - 1) {
                    outRect.bottom = space;
                }
                break;
        }
    }
}
