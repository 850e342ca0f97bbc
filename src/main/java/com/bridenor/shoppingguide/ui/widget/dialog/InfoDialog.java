/*
 * Builds a single-button notice dialog with a title and a body text. The builder creates the
 * dialog and inflates its view at construction. The setters store the title, body, listener and
 * cancel flag. create() binds the close button, fills in the texts that are non-null, and wires
 * the outside-tap view according to the cancel flag before installing the view as the dialog's
 * content.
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
import com.bridenor.shoppingguide.ui.widget.NewTextView;

public class InfoDialog extends Dialog {
    public InfoDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    public static class InfoDialogBuilder {
        private View contentView;
        private String title;
        private String content;
        private boolean cancelable = true;
        private View customView;
        /**
         * Set through setButtonListener; it is the only callback this dialog offers.
         */
        private DialogInterface.OnClickListener closeListener;
        private Context context;
        private InfoDialog dialog;

        public InfoDialogBuilder(Context context) {
            this.context = context;
            // The dialog is built once, so create() returns this same instance each time it is
            // called.
            dialog = new InfoDialog(context, R.style.AppUpdateInfoDialog);
            LayoutInflater inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            contentView = inflater.inflate(R.layout.layout_wg_dialog_text_remind, null);
            dialog.addContentView(contentView, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
        }

        private void applyContent() {
            dialog.setContentView(contentView);
            // The back key always cancels; cancelable decides only outside touches and the
            // v_outside listener below.
            dialog.setCancelable(true);
            dialog.setCanceledOnTouchOutside(cancelable);
        }

        public InfoDialogBuilder setButtonListener(DialogInterface.OnClickListener listener) {
            this.closeListener = listener;
            return this;
        }

        public InfoDialogBuilder setTitle(String title) {
            this.title = title;
            return this;
        }

        public InfoDialogBuilder setMessage(String str) {
            this.content = str;
            return this;
        }

        public InfoDialogBuilder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public InfoDialog create() {

            // closeListener receives BUTTON_NEUTRAL and is called without a null check, so
            // setButtonListener must run before the button is tapped.
            contentView.findViewById(R.id.linear_dialog_text_remind_close).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    closeListener.onClick(dialog, DialogInterface.BUTTON_NEUTRAL);
                }
            });

            if (customView != null) {//设置弹窗主内容
                // TODO: 暂未设置
            }
            if (title != null) {
                TextView tv = contentView.findViewById(R.id.tv_dialog_text_remind_title);
                tv.setText(title);
            }
            if (content != null) {
                // The body view is looked up as a NewTextView, so the layout must declare that
                // type at this id.
                NewTextView tv = contentView.findViewById(R.id.tv_dialog_text_remind_content);
                tv.setText(content);
            }
            View v_outside = contentView.findViewById(R.id.v_outside);
            // When cancelable is true, tapping v_outside dismisses the dialog directly without
            // calling closeListener. When it is false, that view gets no listener at all.
            if (cancelable) {
                v_outside.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
            }
            applyContent();
            return dialog;
        }

    }
}
