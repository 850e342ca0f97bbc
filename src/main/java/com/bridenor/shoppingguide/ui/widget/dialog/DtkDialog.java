/*
 * Builds a two-button confirm dialog with an optional title and message from a fixed layout. The
 * builder constructs the dialog and inflates its view at construction. The setters record the
 * texts, the two listeners and the cancel flag. create() binds both button clicks, writes only the
 * non-null texts into their views so that unset ones keep the layout's defaults, and then installs
 * the view. The builder keeps one dialog, so repeated create() calls return and reconfigure the
 * same instance.
 */
package com.bridenor.shoppingguide.ui.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dataoke.shoppingguide.app764635.R;

public class DtkDialog extends Dialog {

    public DtkDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    /**
     * Each setter returns the builder for chaining and only stores its value until create() runs.
     */
    public static class Builder {
        private Context context;
        private DtkDialog dialog;
        private View contentView;
        private DialogInterface.OnClickListener negativeListener;
        private DialogInterface.OnClickListener positiveListener;
        private boolean cancelable = true;
        private String message;
        private String title;
        private String positiveText;
        private String negativeText;
        private View customView;

        public Builder(Context context) {
            this.context = context;
            // The dialog and view are created here, before any setter, so every later step works
            // on this one instance.
            dialog = new DtkDialog(context, R.style.AppUpdateInfoDialog);
            LayoutInflater inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            contentView = inflater.inflate(R.layout.layout_wg_dialog_dtk, null);
            dialog.addContentView(contentView, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
        }

        private void applyContent() {
            dialog.setContentView(contentView);
            // The back key always cancels; the cancelable flag only governs taps outside the
            // dialog.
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

        public Builder setMessage(String str) {
            this.message = str;
            return this;
        }

        public Builder setTitle(String title) {
            this.title = title;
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

        public DtkDialog create() {
            // Each handler passes BUTTON_NEUTRAL, so the listener cannot tell which button was
            // pressed from the which argument. Both listeners are called without a null check and
            // must be set before the buttons are tapped.
            contentView.findViewById(R.id.btn_dtk_dialog_negative).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    negativeListener.onClick(dialog, DialogInterface.BUTTON_NEUTRAL);
                }
            });
            contentView.findViewById(R.id.btn_dtk_dialog_positive).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    positiveListener.onClick(dialog, DialogInterface.BUTTON_NEUTRAL);
                }
            });
            if (customView != null) {//设置弹窗主内容
                // TODO: 暂未设置
            }
            // A null title leaves the title view as the layout defines it; it is not hidden.
            if (title != null) {
                TextView titleView = contentView.findViewById(R.id.tv_dtk_dialog_title);
                titleView.setText(title);
            }
            if (message != null) {
                TextView messageView = contentView.findViewById(R.id.tv_dtk_message);
                messageView.setText(message);
            }

            if (positiveText != null) {
                // The lookup is typed as TextView, which also matches a Button declared at this
                // id.
                TextView button = contentView.findViewById(R.id.btn_dtk_dialog_positive);
                button.setText(positiveText);
            }
            if (negativeText != null) {
                TextView button = contentView.findViewById(R.id.btn_dtk_dialog_negative);
                button.setText(negativeText);
            }
            // Runs after all the views are filled, so the dialog shows the configured content.
            applyContent();
            return dialog;
        }
    }
}
