/*
 * Load-more footer row that turns a status code into default text, lets a non-empty caller string
 * replace it, and hides the text for any other code.
 */
package com.bridenor.shoppingguide.adapter.holder;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.dataoke.shoppingguide.app764635.R;

/**
 * 加载更多底栏。状态：0 加载中，2 没有更多，4 加载失败，其他不显示文字（仍占高度，滑到底部时可见）
 */
public class FooterViewHolder extends RecyclerView.ViewHolder {

    private TextView tvFooter;

    public FooterViewHolder(View itemView, Activity activity) {
        super(itemView);
        tvFooter = itemView.findViewById(R.id.tv_load_footer);
    }

    /**
     * @param text 不为空时代替该状态的默认文字
     */
    public void bindStatus(int status, String text) {
        String remind;
        if (status == 0) {
            remind = "正在加载...";
        } else if (status == 2) {
            remind = "没有更多了";
        } else if (status == 4) {
            remind = "加载失败，请重试";
        } else {
            // INVISIBLE rather than GONE keeps the text's space in the layout, so the footer
            // height does not change; status 1 or 3, for example, ends here.
            tvFooter.setVisibility(View.INVISIBLE);
            return;
        }
        tvFooter.setVisibility(View.VISIBLE);
        // Empty counts as missing: bindStatus(4, null) and bindStatus(4, "") both show the failure
        // default, while bindStatus(0, "x") shows "x".
        tvFooter.setText(TextUtils.isEmpty(text) ? remind : text);
    }
}
