/*
 * Binds IndexEditorSayFragment's seven view fields, including its SwipeToLoadLayout, to the views
 * with their layout ids, and sets them back to null on unbind.
 */
package com.brivarix.shoppingguide.ui.fragment.index;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.dataoke.shoppingguide.app931985.R;

/**
 * ButterKnife finds this class by the fragment's class name plus the $$ViewBinder suffix when
 * ButterKnife.bind is called on the fragment.
 */
public class IndexEditorSayFragment$$ViewBinder<T extends IndexEditorSayFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each view is required: a missing id makes findRequiredView fail with the quoted field
    // description, and castView casts the view to the field's type.
    view = (View) finder.findRequiredView(source, R.id.index_editor_tv_title, "field 'tvWebTitle'");
    target.tvWebTitle = (TextView) finder.castView(view, R.id.index_editor_tv_title, "field 'tvWebTitle'");
    view = (View) finder.findRequiredView(source, R.id.progress_webview_editor_say, "field 'progressBarWeb'");
    target.progressBarWeb = (ProgressBar) finder.castView(view, R.id.progress_webview_editor_say, "field 'progressBarWeb'");
    view = (View) finder.findRequiredView(source, R.id.swipeToLoadLayout, "field 'mSwipeToLoadLayout'");
    target.mSwipeToLoadLayout = (SwipeToLoadLayout) finder.castView(view, R.id.swipeToLoadLayout, "field 'mSwipeToLoadLayout'");
    view = (View) finder.findRequiredView(source, R.id.image_error_reminder, "field 'imageErrorReminder'");
    target.imageErrorReminder = (ImageView) finder.castView(view, R.id.image_error_reminder, "field 'imageErrorReminder'");
    view = (View) finder.findRequiredView(source, R.id.tv_error_reminder, "field 'tvErrorReminder'");
    target.tvErrorReminder = (TextView) finder.castView(view, R.id.tv_error_reminder, "field 'tvErrorReminder'");
    view = (View) finder.findRequiredView(source, R.id.btn_error_reload, "field 'btnErrorReload'");
    target.btnErrorReload = (Button) finder.castView(view, R.id.btn_error_reload, "field 'btnErrorReload'");
    view = (View) finder.findRequiredView(source, R.id.linear_error_reload, "field 'linearErrorReload'");
    target.linearErrorReload = (LinearLayout) finder.castView(view, R.id.linear_error_reload, "field 'linearErrorReload'");
  }

  @Override
  public void unbind(T target) {
    // Nulls exactly the seven fields bound above, so after ButterKnife.unbind the fragment holds
    // none of these views.
    target.tvWebTitle = null;
    target.progressBarWeb = null;
    target.mSwipeToLoadLayout = null;
    target.imageErrorReminder = null;
    target.tvErrorReminder = null;
    target.btnErrorReload = null;
    target.linearErrorReload = null;
  }
}
