/*
 * Builds a reminder dialog with a go action and an optional close button, with no text set from
 * code. The builder creates the dialog and inflates its view at construction, and the setters
 * store the two listeners, the close-button visibility and the cancel flag. create() binds both
 * clicks, shows or hides the close button, and then installs the view as the dialog's content.
 */
package com.bridenor.shoppingguide.ui.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dataoke.shoppingguide.app764635.R;

/**
 * 描述：提醒弹窗
 */
public class PassRemindDialog extends Dialog {
    public PassRemindDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    public static class Builder {
        private View contentView;
        private boolean cancelable = true;
        private Context context;
        private View customView;
        private DialogInterface.OnClickListener goListener;
        private DialogInterface.OnClickListener closeListener;
        private PassRemindDialog dialog;
        /**
         * Defaults to true, so the close button shows unless setCloseOption passes false.
         */
        private boolean closeVisible = true;

        public Builder(Context context) {
            this.context = context;
            // Only one dialog exists per builder, and create() returns it each time.
            dialog = new PassRemindDialog(context, R.style.AppUpdateInfoDialog);
            LayoutInflater inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            contentView = inflater.inflate(R.layout.layout_wg_dialog_pass_remind, null);
            dialog.addContentView(contentView, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
        }

        private void applyContent() {
            dialog.setContentView(contentView);
            // The back key always cancels; cancelable only controls outside touches.
            dialog.setCancelable(true);
            dialog.setCanceledOnTouchOutside(cancelable);
        }

        public Builder setGoListener(DialogInterface.OnClickListener listener) {
            this.goListener = listener;
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        /**
         * Sets both the close button's visibility and its listener in one call, so hiding the
         * button still needs a listener argument.
         */
        public Builder setCloseOption(boolean isVisible, DialogInterface.OnClickListener listener) {
            this.closeVisible = isVisible;
            this.closeListener = listener;
            return this;
        }

        public PassRemindDialog create() {
            // goListener receives BUTTON_NEUTRAL and is called without a null check, so
            // setGoListener must come first.
            contentView.findViewById(R.id.linear_pass_remind_dialog_go).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    goListener.onClick(dialog, DialogInterface.BUTTON_NEUTRAL);
                }
            });
            // closeListener comes only from setCloseOption and must be non-null when this button
            // can be tapped.
            contentView.findViewById(R.id.linear_pass_remind_dialog_close).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    closeListener.onClick(dialog, DialogInterface.BUTTON_NEUTRAL);
                }
            });
            // GONE removes the close button from the layout, but its click listener stays bound.
            contentView.findViewById(R.id.linear_pass_remind_dialog_close).setVisibility(closeVisible ? View.VISIBLE : View.GONE);
            if (customView != null) {
                // TODO: 暂未设置
            }
            applyContent();
            return dialog;
        }
    }
}
