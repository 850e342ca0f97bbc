/*
 * Builds a confirmation dialog that offers to search clipboard content, either as a plain keyword
 * or as one goods item. The Builder inflates the layout once in its constructor, and every setter
 * writes straight into that view, so setter calls and create() share one view and one dialog
 * instance. setKeyword and setGoods both write the same prompt text view, so whichever runs last
 * decides the prompt. create() wires both buttons, attaches the view and applies cancelability,
 * then hands back the pre-built dialog.
 */
package com.bridenor.shoppingguide.ui.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bridenor.shoppingguide.util.format.PriceFormatter;
import com.bridenor.shoppingguide.util.picload.ImageLoader;
import com.dataoke.shoppingguide.app764635.R;
import com.dtk.lib_base.entity.SearchProData;

/**
 * 剪贴板智能搜索弹窗：搜索关键词，或口令对应的商品
 */
public class SearchProDialog extends Dialog {

    public SearchProDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    /**
     * 按钮只回调监听，由监听决定是否关闭弹窗
     */
    public static class Builder {
        private Activity activity;
        /**
         * Created up front so the click handlers built in create() can pass this exact instance to
         * the listeners.
         */
        private SearchProDialog dialog;
        private View contentView;
        /**
         * Defaults to true, so back press and outside touches close the dialog unless
         * setCancelable(false) is called before create().
         */
        private boolean cancelable = true;
        private DialogInterface.OnClickListener positiveListener;
        private DialogInterface.OnClickListener cancelListener;

        public Builder(Activity activity) {
            this.activity = activity;
            // The dialog and its content view exist from construction on, which is what lets each
            // setter touch views immediately.
            dialog = new SearchProDialog(activity, R.style.AppUpdateInfoDialog);
            // Inflated with a null parent, so layout params on the XML root are ignored at
            // inflation.
            contentView = LayoutInflater.from(activity).inflate(R.layout.layout_wg_dialog_search_pro, null);
        }

        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public Builder setPositiveListener(DialogInterface.OnClickListener listener) {
            this.positiveListener = listener;
            return this;
        }

        public Builder setCancelListener(boolean visible, DialogInterface.OnClickListener listener) {
            // Visibility changes now, but the listener is only stored; passing false hides the
            // cancel button while the listener is still attached in create().
            contentView.findViewById(R.id.tv_search_pro_dialog_cancel).setVisibility(visible ? View.VISIBLE : View.GONE);
            this.cancelListener = listener;
            return this;
        }

        /**
         * Keyword mode sets the prompt text and renames the positive button; it does not change
         * the goods block's visibility.
         */
        public Builder setKeyword(String keyword) {
            ((TextView) contentView.findViewById(R.id.tv_search_pro_dialog_keyword)).setText("你是否要搜索：\n" + keyword);
            ((TextView) contentView.findViewById(R.id.tv_search_pro_dialog_positive)).setText("立即搜索");
            return this;
        }

        /**
         * Goods mode shows the goods block and fills picture, title, price and coupon; for example
         * price "19.90" shows as 券后¥19.9 and coupon "5.00" as 5元券. The positive button text is
         * left as the layout sets it.
         */
        public Builder setGoods(SearchProData.SearchDialogGoodsBean goods) {
            ((TextView) contentView.findViewById(R.id.tv_search_pro_dialog_keyword)).setText("你是否要找这个宝贝");
            contentView.findViewById(R.id.linear_search_pro_dialog_goods).setVisibility(View.VISIBLE);
            ImageLoader.load(activity, goods.getImage(), (ImageView) contentView.findViewById(R.id.img_search_pro_dialog_goods_pic));
            ((TextView) contentView.findViewById(R.id.tv_search_pro_dialog_goods_title)).setText(goods.getTitle());
            ((TextView) contentView.findViewById(R.id.tv_search_pro_dialog_goods_price)).setText("券后¥" + PriceFormatter.format(goods.getPrice()));
            ((TextView) contentView.findViewById(R.id.tv_search_pro_dialog_goods_coupon)).setText(PriceFormatter.format(goods.getCoupon_value()) + "元券");
            return this;
        }

        public SearchProDialog create() {
            // The handler reads positiveListener when clicked, not when attached, so a listener
            // set after create() still takes effect.
            contentView.findViewById(R.id.tv_search_pro_dialog_positive).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    positiveListener.onClick(dialog, DialogInterface.BUTTON_POSITIVE);
                }
            });
            contentView.findViewById(R.id.tv_search_pro_dialog_cancel).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    cancelListener.onClick(dialog, DialogInterface.BUTTON_NEGATIVE);
                }
            });
            dialog.setContentView(contentView);
            dialog.setCancelable(cancelable);
            // Every create() call returns the same dialog built in the constructor.
            return dialog;
        }
    }
}
