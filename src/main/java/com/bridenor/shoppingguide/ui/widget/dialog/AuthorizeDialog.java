/*
 * Dialog built through its nested Builder. The Builder constructor makes the dialog with a fixed
 * style and inflates the content layout. The setters write the image, title, message and button
 * text straight into that layout. create wires the button and close views to the stored listeners,
 * sets the content and the cancelable flag, and returns the dialog. Setters can be called in any
 * order before create.
 */
package com.bridenor.shoppingguide.ui.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dataoke.shoppingguide.app764635.R;

/**
 * 带图的提示弹窗：图、说明、一个按钮和关闭
 */
public class AuthorizeDialog extends Dialog {

    public AuthorizeDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    /**
     * 按钮和关闭都只回调监听，由监听决定是否关闭弹窗
     */
    public static class Builder {
        /**
         * Made in the Builder constructor; create returns this same instance each time it is
         * called.
         */
        private AuthorizeDialog dialog;
        private View contentView;
        /**
         * True by default, so the back key can cancel the dialog unless this is set to false.
         */
        private boolean cancelable = true;
        private DialogInterface.OnClickListener buttonListener;
        private DialogInterface.OnClickListener closeListener;

        public Builder(Activity activity) {
            dialog = new AuthorizeDialog(activity, R.style.AppUpdateInfoDialog);
            // Inflated without a parent, so the root view's own layout attributes are not applied.
            contentView = LayoutInflater.from(activity).inflate(R.layout.layout_wg_dialog_authorize, null);
        }

        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public Builder setImage(int resId) {
            ((ImageView) contentView.findViewById(R.id.img_authorize_dialog_pic)).setImageResource(resId);
            return this;
        }

        public Builder setTitle(SpannableString title) {
            ((TextView) contentView.findViewById(R.id.tv_authorize_dialog_title)).setText(title);
            return this;
        }

        public Builder setMessage(String message) {
            ((TextView) contentView.findViewById(R.id.tv_authorize_dialog_message)).setText(message);
            return this;
        }

        public Builder setButtonText(String text) {
            ((TextView) contentView.findViewById(R.id.tv_authorize_dialog_button)).setText(text);
            return this;
        }

        public Builder setButtonListener(DialogInterface.OnClickListener listener) {
            this.buttonListener = listener;
            return this;
        }

        public Builder setCloseListener(DialogInterface.OnClickListener listener) {
            this.closeListener = listener;
            return this;
        }

        public AuthorizeDialog create() {
            // The listener fields are read at click time, so setting a listener after create still
            // takes effect.
            contentView.findViewById(R.id.tv_authorize_dialog_button).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // BUTTON_POSITIVE is passed as the which value.
                    buttonListener.onClick(dialog, DialogInterface.BUTTON_POSITIVE);
                }
            });
            contentView.findViewById(R.id.tv_authorize_dialog_close).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // BUTTON_NEGATIVE lets a single listener serving both views tell the close
                    // view from the button.
                    closeListener.onClick(dialog, DialogInterface.BUTTON_NEGATIVE);
                }
            });
            dialog.setContentView(contentView);
            // Applied only here, so calling the builder's setCancelable after create has no
            // effect.
            dialog.setCancelable(cancelable);
            return dialog;
        }
    }
}
