/*
 * Shows a dropdown menu below an anchor view with two actions: open the search screen, or copy the
 * goods id to the clipboard and confirm with a toast. Each action dismisses the popup before doing
 * its work. The popup is built fresh on every call and wraps its content in both directions.
 */
package com.bridenor.shoppingguide.ui.widget.popmore;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.bridenor.shoppingguide.model.IntentGoodsDetailBean;
import com.bridenor.shoppingguide.page.search.SearchActivity;
import com.bridenor.shoppingguide.ui.widget.toast.ToastUtil;
import com.bridenor.shoppingguide.util.common.ClipboardUtil;
import com.dataoke.shoppingguide.app764635.R;

/**
 * 商品详情右上角"更多"菜单：搜索、复制商品ID
 */
public class MorePopup {

    public static void show(final Activity activity, final IntentGoodsDetailBean intentBean, View anchor) {
        View contentView = LayoutInflater.from(activity).inflate(R.layout.layout_pop_more, null);
        // The final true makes the popup focusable, so it takes key events such as back.
        final PopupWindow popupWindow = new PopupWindow(contentView,
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // A non-null background, here fully transparent color 0, lets the popup react to outside
        // touches and the back key by closing.
        popupWindow.setBackgroundDrawable(new ColorDrawable(0));
        contentView.findViewById(R.id.tv_pop_more_search).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                activity.startActivity(new Intent(activity, SearchActivity.class));
            }
        });
        contentView.findViewById(R.id.tv_pop_more_copy_id).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                // The id string from the bean is copied as is, replacing whatever the clipboard
                // held.
                ClipboardUtil.setText(intentBean.getId());
                ToastUtil.show("商品ID已复制");
            }
        });
        // Placed directly under the anchor, aligned to its left edge.
        popupWindow.showAsDropDown(anchor);
    }
}
