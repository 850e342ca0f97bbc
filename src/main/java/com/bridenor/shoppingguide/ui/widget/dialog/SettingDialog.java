/*
 * Builds a confirm dialog with a main message, a secondary message and positive and negative
 * buttons whose labels can be replaced. The builder creates the dialog and inflates its view at
 * construction. The setters store texts, listeners and the cancel flag. create() binds both
 * buttons, shows each message only when it was set, overrides the button labels that are non-null,
 * and installs the view. Each message line is either filled and visible or hidden with GONE, so
 * the layout never shows a stale placeholder for an unset line.
 */
package com.bridenor.shoppingguide.ui.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.dataoke.shoppingguide.app764635.R;

public class SettingDialog extends Dialog {
    public SettingDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    public static class Builder {
        private Context context;
        private SettingDialog dialog;
        private View contentView;
        private DialogInterface.OnClickListener negativeListener;
        private DialogInterface.OnClickListener positiveListener;
        private boolean cancelable = true;
        private String message;
        /**
         * Optional second line shown in tv_message2; leaving it null hides that view.
         */
        private String subMessage;
        private String positiveText;
        private String negativeText;
        private View customView;

        public Builder(Context context) {
            this.context = context;
            // The dialog and view are created once here; create() configures and returns this
            // instance.
            dialog = new SettingDialog(context, R.style.AppUpdateInfoDialog);
            LayoutInflater inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            contentView = inflater.inflate(R.layout.layout_wg_dialog_tlj, null);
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

        public Builder setPositiveListener(DialogInterface.OnClickListener listener) {
            this.positiveListener = listener;
            return this;
        }

        public Builder setNegativeListener(DialogInterface.OnClickListener listener) {
            this.negativeListener = listener;
            return this;
        }

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        public Builder setSubMessage(String subMessage) {
            this.subMessage = subMessage;
            return this;
        }

        public Builder setPositiveText(String positiveText) {
            this.positiveText = positiveText;
            return this;
        }

        public Builder setNegativeText(String negativeText) {
            this.negativeText = negativeText;
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public SettingDialog create() {
            // Each listener receives BUTTON_NEUTRAL, so the which argument cannot tell the buttons
            // apart. Both are called without a null check and must be set before the buttons are
            // tapped.
            contentView.findViewById(R.id.setting_dialog_negativeButton).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    negativeListener.onClick(dialog, DialogInterface.BUTTON_NEUTRAL);
                }
            });
            contentView.findViewById(R.id.setting_dialog_positiveButton).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    positiveListener.onClick(dialog, DialogInterface.BUTTON_NEUTRAL);
                }
            });
            if (customView != null) {//设置弹窗主内容
                // TODO: 暂未设置
            }
            // A null message sets GONE rather than leaving the layout text, so the line takes no
            // space. Setting a message explicitly restores VISIBLE in case of an earlier create()
            // call.
            TextView messageView = contentView.findViewById(R.id.tv_message1);
            if (message != null) {
                messageView.setVisibility(View.VISIBLE);
                messageView.setText(message);
            } else {
                messageView.setVisibility(View.GONE);
            }
            // Same rule as the main message: a null subMessage hides tv_message2 with GONE.
            TextView subMessageView = contentView.findViewById(R.id.tv_message2);
            if (subMessage != null) {
                subMessageView.setVisibility(View.VISIBLE);
                subMessageView.setText(subMessage);
            } else {
                subMessageView.setVisibility(View.GONE);
            }
            // A null label keeps the button text defined in the layout.
            if (positiveText != null) {
                // Both button ids must be Buttons in the layout, or these assignments throw.
                Button button = contentView.findViewById(R.id.setting_dialog_positiveButton);
                button.setText(positiveText);
            }
            if (negativeText != null) {
                Button button = contentView.findViewById(R.id.setting_dialog_negativeButton);
                button.setText(negativeText);
            }
            // Runs after every view is configured, so the installed content reflects all the
            // setters.
            applyContent();
            return dialog;
        }
    }
}
