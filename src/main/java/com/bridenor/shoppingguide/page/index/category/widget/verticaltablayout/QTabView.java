/*
 * Builds one vertical tab in code: a centered column with an optional image above the title. The
 * checked state is kept in a field, and setChecked repaints the tab: a white background with
 * colorPrimary text when checked, color_tab_normal_bac with color_title text otherwise.
 */
package com.bridenor.shoppingguide.page.index.category.widget.verticaltablayout;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bridenor.shoppingguide.util.picload.ImageLoader;
import com.dataoke.shoppingguide.app764635.R;

/**
 * 竖向Tab的一项：图片（有则显示）和标题，选中时白底红字
 */
public class QTabView extends CheckableTabItemLayout {
    private final TextView titleView;
    private boolean checked;

    public QTabView(Context context, String title, String image) {
        super(context);
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setGravity(Gravity.CENTER);
        if (!TextUtils.isEmpty(image)) {
            ImageView imageView = new ImageView(context);
            // Zero height with weight 1 lets the image take whatever space the title leaves.
            content.addView(imageView, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, 0, 1f));
            ImageLoader.load(context, image, imageView);
        }
        titleView = new TextView(context);
        titleView.setText(title);
        titleView.setGravity(Gravity.CENTER);
        content.addView(titleView);
        addView(content, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // Applies the unchecked colors; titleView is assigned before this call, which setChecked
        // needs.
        setChecked(false);
    }

    @Override
    public void setChecked(boolean checked) {
        this.checked = checked;
        setBackgroundColor(getResources().getColor(checked ? R.color.color_white : R.color.color_tab_normal_bac));
        titleView.setTextColor(getResources().getColor(checked ? R.color.colorPrimary : R.color.color_title));
    }

    @Override
    public boolean isChecked() {
        return checked;
    }

    @Override
    public void toggle() {
        // Flips through setChecked so the colors always follow the flag.
        setChecked(!checked);
    }
}
