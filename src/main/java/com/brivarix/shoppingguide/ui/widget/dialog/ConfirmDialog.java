/*
 * The builder only stores the message, button texts and listeners. create() then makes a new
 * ConfirmDialog and builds its view tree in code: a vertical layout with the message above a row
 * of two equal-width buttons, each made by makeButton. Each call to create produces a separate
 * dialog from the builder's current fields. Because the constructor is private, the builder is the
 * only way to get an instance.
 */
package com.brivarix.shoppingguide.ui.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A dialog with a message and two buttons (negative left, positive right), made by
 * ConfirmDialogBuilder. A button calls its listener with the dialog and
 * DialogInterface.BUTTON_POSITIVE or BUTTON_NEGATIVE; a button without a listener dismisses.
 */
public class ConfirmDialog extends Dialog {

    /**
     * Private so that instances come only from ConfirmDialogBuilder.create.
     */
    private ConfirmDialog(Context context) {
        super(context);
    }

    /** Collects the message and the buttons, then builds the dialog's view in code. */
    public static class ConfirmDialogBuilder {

        /**
         * Used both for the dialog and for every view create builds.
         */
        private final Context context;
        private CharSequence message;
        private String positiveText;
        private DialogInterface.OnClickListener positiveListener;
        private String negativeText;
        private DialogInterface.OnClickListener negativeListener;

        public ConfirmDialogBuilder(Context context) {
            this.context = context;
        }

        public ConfirmDialogBuilder setMessage(CharSequence message) {
            this.message = message;
            return this;
        }

        /**
         * Returns the builder so calls can be chained.
         */
        public ConfirmDialogBuilder setPositiveButton(String text, DialogInterface.OnClickListener listener) {
            positiveText = text;
            positiveListener = listener;
            return this;
        }

        public ConfirmDialogBuilder setNegativeButton(String text, DialogInterface.OnClickListener listener) {
            negativeText = text;
            negativeListener = listener;
            return this;
        }

        public ConfirmDialog create() {
            ConfirmDialog dialog = new ConfirmDialog(context);
            // This must come before setContentView, because a window feature cannot be requested
            // once content has been added.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            // At density 3 this is 60 px, and the root's bottom padding is half of it, 30 px.
            int padding = (int) (20 * context.getResources().getDisplayMetrics().density);

            LinearLayout root = new LinearLayout(context);
            root.setOrientation(LinearLayout.VERTICAL);
            root.setBackgroundColor(Color.WHITE);
            root.setPadding(padding, padding, padding, padding / 2);

            TextView messageView = new TextView(context);
            // A null message leaves an empty text view.
            messageView.setText(message);
            messageView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            messageView.setTextColor(Color.parseColor("#333333"));
            messageView.setPadding(0, 0, 0, padding);
            root.addView(messageView, new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

            LinearLayout buttons = new LinearLayout(context);
            buttons.setOrientation(LinearLayout.HORIZONTAL);
            // Both buttons are always added. If setNegativeButton is never called, the left button
            // is blank and only dismisses.
            buttons.addView(makeButton(dialog, negativeText, negativeListener, DialogInterface.BUTTON_NEGATIVE),
                    new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            buttons.addView(makeButton(dialog, positiveText, positiveListener, DialogInterface.BUTTON_POSITIVE),
                    new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            root.addView(buttons, new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

            // Without this step the dialog would show no content.
            dialog.setContentView(root);
            return dialog;
        }

        private Button makeButton(final ConfirmDialog dialog, String text,
                final DialogInterface.OnClickListener listener, final int which) {
            Button button = new Button(context);
            button.setText(text);
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        // A listener replaces the default dismiss, so it must call dismiss itself
                        // if the dialog should close.
                        listener.onClick(dialog, which);
                    } else {
                        dialog.dismiss();
                    }
                }
            });
            return button;
        }
    }
}
