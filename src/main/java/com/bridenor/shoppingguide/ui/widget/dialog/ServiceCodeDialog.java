/*
 * Builds a dialog that shows a QR code image loaded from a URL, with close and save buttons. The
 * builder creates the dialog and inflates its view at construction. The setters store the URL, the
 * two listeners and the cancel flag. create() binds both buttons, starts the image load if a URL
 * was given, and installs the view. The image loads through ImageLoader into the view that the
 * dialog then shows.
 */
package com.bridenor.shoppingguide.ui.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.dataoke.shoppingguide.app764635.R;
import com.bridenor.shoppingguide.util.picload.ImageLoader;

/**
 * 描述：客服二维码弹窗
 */
public class ServiceCodeDialog extends Dialog {
    public ServiceCodeDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    public static class Builder {
        private View contentView;
        private boolean cancelable = true;
        private Context context;
        private View customView;
        private DialogInterface.OnClickListener closeListener;
        private DialogInterface.OnClickListener saveListener;
        private ServiceCodeDialog dialog;
        /**
         * Set through setImageUrl; left null, no load is started.
         */
        private String imageUrl;

        public Builder(Context context) {
            this.context = context;
            // One dialog per builder, created before the setters; create() returns it each time.
            dialog = new ServiceCodeDialog(context, R.style.AppUpdateInfoDialog);
            LayoutInflater inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            contentView = inflater.inflate(R.layout.layout_wg_dialog_service_code, null);
            dialog.addContentView(contentView, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
        }

        private void applyContent() {
            dialog.setContentView(contentView);
            // The back key always cancels; cancelable only decides touches outside the dialog.
            dialog.setCancelable(true);
            dialog.setCanceledOnTouchOutside(cancelable);
        }

        public Builder setCloseListener(DialogInterface.OnClickListener listener) {
            this.closeListener = listener;
            return this;
        }

        public Builder setSaveListener(DialogInterface.OnClickListener listener) {
            this.saveListener = listener;
            return this;
        }

        /**
         * 设置弹窗图片
         */
        public Builder setImageUrl(String url) {
            this.imageUrl = url;
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public ServiceCodeDialog create() {

            contentView.findViewById(R.id.linear_contact_close_btn).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // closeListener is called with BUTTON_NEUTRAL and without a null check, so it
                    // must be set before a tap.
                    closeListener.onClick(dialog, DialogInterface.BUTTON_NEUTRAL);
                }
            });
            // The save button only forwards to saveListener, so saving the image is left to the
            // caller's listener.
            contentView.findViewById(R.id.linear_contact_save_wx_code).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    saveListener.onClick(dialog, DialogInterface.BUTTON_NEUTRAL);
                }
            });
            if (customView != null) {
                // TODO: 暂未设置
            }
            // Without a URL the image view keeps the layout's content; with one, the load is
            // handed to ImageLoader along with the builder's context.
            if (imageUrl != null) {
                ImageView imageView = contentView.findViewById(R.id.img_contact_wx_code);
                //加载二维码图片
                ImageLoader.load(context,
                        imageUrl,
                        imageView);
            }
            applyContent();
            return dialog;
        }

    }
}
