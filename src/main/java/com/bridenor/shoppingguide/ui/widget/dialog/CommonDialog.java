/*
 * Builds a fixed-layout dialog that shows a rounded app icon, a scrollable message, a label on the
 * action button and an optional close button. The builder's constructor creates the dialog and
 * inflates its view up front. The setters only store values. create() then binds the click
 * handlers, fills in whatever was set, sizes the message area from the message length and installs
 * the view. Values set after create() therefore do not reach the returned dialog.
 */
package com.bridenor.shoppingguide.ui.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.dataoke.shoppingguide.app764635.R;
import com.bridenor.shoppingguide.util.common.DensityUtil;
import com.bridenor.shoppingguide.util.common.LogUtil;
import com.bridenor.shoppingguide.util.picload.ImageLoader;
import com.bridenor.shoppingguide.util.picload.glide.RoundedCornersTransform;

/**
 * 描述：公用弹窗
 */
public class CommonDialog extends Dialog {

    /**
     * Instances come from the builder below, which always passes the AppUpdateInfoDialog theme.
     */
    public CommonDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    /**
     * One builder owns exactly one dialog and one inflated view, and create() fills and returns
     * that same instance on every call.
     */
    public static class CommonDialogBuilder {
        private View contentView;
        /**
         * Only controls cancelling by touching outside the dialog, as applied in applyContent().
         */
        private boolean cancelable = true;
        private Context context;
        private View customView;
        private SpannableString message;
        private SpannableString remind;
        private DialogInterface.OnClickListener doListener;
        private DialogInterface.OnClickListener closeListener;
        private CommonDialog dialog;
        private boolean closeButtonVisible = true;

        public CommonDialogBuilder(Context context) {
            this.context = context;
            // The dialog and its view exist before any setter runs, so create() only has to
            // configure them.
            dialog = new CommonDialog(context, R.style.AppUpdateInfoDialog);
            LayoutInflater inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            contentView = inflater.inflate(R.layout.layout_wg_dialog_update, null);
            dialog.addContentView(contentView, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
        }

        private void applyContent() {
            // Re-installs the same inflated view as the window content after create() has filled
            // it, so the bound handlers and texts stay in place.
            dialog.setContentView(contentView);
            // The back key always cancels because this is fixed to true; only outside touches
            // follow the cancelable flag.
            dialog.setCancelable(true);
            dialog.setCanceledOnTouchOutside(cancelable);
        }

        public CommonDialogBuilder setMessage(SpannableString message) {
            this.message = message;
            return this;
        }

        public CommonDialogBuilder setPositiveButton(SpannableString remind, DialogInterface.OnClickListener doListener) {
            this.remind = remind;
            this.doListener = doListener;
            return this;
        }

        public CommonDialogBuilder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        /**
         * isVisible only switches the close button between VISIBLE and GONE in create(); the
         * listener is bound to it either way.
         */
        public CommonDialogBuilder setNegativeButton(boolean isVisible, DialogInterface.OnClickListener listener) {
            this.closeButtonVisible = isVisible;
            this.closeListener = listener;
            return this;
        }

        public CommonDialog create() {


            ImageView imageView = contentView.findViewById(R.id.img_update_dialog_app_icon);
            //自定义圆角角度，指定圆角或圆形
            RoundedCornersTransform transform = new RoundedCornersTransform(context,
                    DensityUtil.dp2px(10.0),
                    0,
                    RoundedCornersTransform.CornerType.ALL);
            //加载自定义圆角配置的图片
            ImageLoader.loadTransformedImage(context, R.mipmap.icon, transform, imageView);

            // Both handlers pass the dialog and BUTTON_NEUTRAL, so listeners cannot tell the
            // buttons apart by the which argument. doListener is called without a null check, so
            // setPositiveButton must supply one before the button can be tapped.
            contentView.findViewById(R.id.linear_update_dialog_do_button).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    doListener.onClick(dialog, DialogInterface.BUTTON_NEUTRAL);
                }
            });

            // closeListener comes from setNegativeButton and must be non-null by the time this
            // button is tapped.
            contentView.findViewById(R.id.linear_update_dialog_close_button).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    closeListener.onClick(dialog, DialogInterface.BUTTON_NEUTRAL);
                }
            });

            if (customView != null) {//设置弹窗主内容
                // TODO: 暂未设置
            }
            // Without a message, the text and the scroll area keep the heights and contents the
            // layout gives them.
            if (message != null) {
                TextView tv = contentView.findViewById(R.id.tv_update_dialog_message);
                tv.setText(message);

                ScrollView layout_scroll = contentView.findViewById(R.id.scroll_message_base);
                int screenHeight = DensityUtil.getScreenHeight();
                LogUtil.log("UpdateCustomDialog_Builder_createUpdateDialog--screenHeight-->" + screenHeight);
                LogUtil.log("UpdateCustomDialog_Builder_createUpdateDialog--mSpannableStrMessage-->" + message.length());
                RelativeLayout.LayoutParams layout_params = (RelativeLayout.LayoutParams) layout_scroll.getLayoutParams();
                // The height is tiered by message length. For example, with screenHeight 1920: 120
                // characters gives 1920 / 4 = 480; 80 characters gives 1920 / 4.5 ≈ 426.67,
                // rounded to 427; and 50 characters or fewer gives the integer division 1920 / 7 =
                // 274.
                if (message.length() >= 100) {
                    // screenHeight / 4 is integer division, so Math.round only sees a value that
                    // is already truncated.
                    layout_params.height = Math.round(screenHeight / 4);
                } else if (message.length() > 50 && message.length() < 100) {
                    layout_params.height = (int) Math.round(screenHeight / 4.5);
                } else {
                    layout_params.height = Math.round(screenHeight / 7);
                }
                layout_scroll.setLayoutParams(layout_params);
            }
            // When remind is null, the label keeps the text from the layout.
            TextView tv_remind = contentView.findViewById(R.id.tv_update_info_remind);
            if (remind != null) {
                tv_remind.setText(remind);
            }

            if (closeButtonVisible) {
                contentView.findViewById(R.id.linear_update_dialog_close_button).setVisibility(View.VISIBLE);
            } else {
                contentView.findViewById(R.id.linear_update_dialog_close_button).setVisibility(View.GONE);
            }

            // Must come last so that the fully configured view is the one the dialog shows.
            applyContent();
            return dialog;
        }

    }
}
