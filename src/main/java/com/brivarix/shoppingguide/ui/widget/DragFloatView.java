/*
 * Drag state is shared by both touch paths. onInterceptTouchEvent watches events headed for the
 * children and starts taking them once the finger passes touchSlop; after that, onTouchEvent moves
 * the view. startTouch resets the anchor and the flag on each down. movedPastSlop measures from
 * the down point, while moveBy applies the delta since the last move.
 */
package com.brivarix.shoppingguide.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

/**
 * The floating ad container: a FrameLayout the user can drag with a finger. It stays inside its
 * parent's bounds; a touch that does not move past the touch slop still reaches the children as a
 * tap.
 */
public class DragFloatView extends FrameLayout {

    private final int touchSlop;
    private float downRawX;
    private float downRawY;
    private float lastRawX;
    private float lastRawY;
    private boolean dragging;

    public DragFloatView(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                startTouch(ev);
                break;
            case MotionEvent.ACTION_MOVE:
                // Once dragging is true, returning it makes the rest of the gesture come to
                // onTouchEvent instead of the children.
                if (movedPastSlop(ev)) {
                    dragging = true;
                }
                break;
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // A down arrives here only when no child consumed it, so state is reset on this
                // path too.
                startTouch(ev);
                break;
            case MotionEvent.ACTION_MOVE:
                if (!dragging && movedPastSlop(ev)) {
                    dragging = true;
                }
                if (dragging) {
                    // Raw screen coordinates are used because the event's own x and y are relative
                    // to this view, which is itself moving. A finger going from 100 to 130 shifts
                    // the view by 30; the first move after the slop covers the distance from the
                    // down point.
                    moveBy(ev.getRawX() - lastRawX, ev.getRawY() - lastRawY);
                    lastRawX = ev.getRawX();
                    lastRawY = ev.getRawY();
                }
                break;
            case MotionEvent.ACTION_UP:
                if (dragging) {
                    moveBy(ev.getRawX() - lastRawX, ev.getRawY() - lastRawY);
                } else {
                    // A touch that never passed the slop counts as a click on this view.
                    performClick();
                }
                dragging = false;
                break;
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                break;
        }
        // Always consuming keeps the rest of the gesture coming here.
        return true;
    }

    private void startTouch(MotionEvent ev) {
        downRawX = ev.getRawX();
        downRawY = ev.getRawY();
        lastRawX = downRawX;
        lastRawY = downRawY;
        dragging = false;
    }

    private boolean movedPastSlop(MotionEvent ev) {
        return Math.abs(ev.getRawX() - downRawX) > touchSlop || Math.abs(ev.getRawY() - downRawY) > touchSlop;
    }

    private void moveBy(float dx, float dy) {
        float x = getX() + dx;
        float y = getY() + dy;
        if (getParent() instanceof View) {
            View parent = (View) getParent();
            // With parent width 1080 and view width 200, x is held in 0..880. If the view is wider
            // than the parent, the result is 0.
            x = Math.max(0, Math.min(x, parent.getWidth() - getWidth()));
            y = Math.max(0, Math.min(y, parent.getHeight() - getHeight()));
        }
        setX(x);
        setY(y);
    }
}
