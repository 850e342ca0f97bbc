/*
 * Dialog made through LoadingDialogBuilder. The builder creates the dialog with a fixed style and
 * inflates the loading layout, setMessage writes into that layout, and create sets the layout as
 * content and returns the same dialog. Cancel behavior is left at the Dialog default.
 */
package com.bridenor.shoppingguide.ui.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.dataoke.shoppingguide.app764635.R;

/**
 * 进行中的提示弹窗（转圈和一行文字）
 */
public class LoadingDialog extends Dialog {

    public LoadingDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    public static class LoadingDialogBuilder {
        private LoadingDialog dialog;
        private View contentView;

        public LoadingDialogBuilder(Activity activity) {
            dialog = new LoadingDialog(activity, R.style.AppUpdateInfoDialog);
            contentView = LayoutInflater.from(activity).inflate(R.layout.layout_wg_dialog_loading, null);
        }

        /**
         * Works before or after create, because it edits the inflated view directly.
         */
        public LoadingDialogBuilder setMessage(String message) {
            ((TextView) contentView.findViewById(R.id.tv_loading_dialog_message)).setText(message);
            return this;
        }

        public LoadingDialog create() {
            dialog.setContentView(contentView);
            return dialog;
        }
    }
}
