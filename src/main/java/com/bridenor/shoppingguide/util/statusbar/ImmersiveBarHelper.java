/*
 * Lets a page's layout extend under the status bar. One method sets only the layout flags. The
 * other also makes the bar transparent and pads a title bar so its content sits below the bar.
 */
package com.bridenor.shoppingguide.util.statusbar;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.WindowManager;

import com.bridenor.shoppingguide.util.common.DensityUtil;

/**
 * 沉浸式状态栏
 */
public class ImmersiveBarHelper {

    /**
     * 内容布局延伸到状态栏下面（由页面里的占位View空出状态栏高度）
     */
    public static void setStatusBarLayout(Activity activity) {
        // Only layout flags change; the bar keeps its color and no view is padded.
        activity.getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
    }

    /**
     * 透明状态栏，标题栏加上状态栏高度的顶部内边距
     *
     * @param darkText 状态栏用深色文字（6.0及以上）
     */
    public static void setImmersiveTitleBar(Activity activity, View titleBar, boolean darkText) {
        // Below API 21 nothing changes, and the title bar keeps its padding.
        if (Build.VERSION.SDK_INT < 21) {
            return;
        }
        int flags = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
        // Dark status bar text needs API 23, so on API 21 and 22 the text stays light even when
        // darkText is true.
        if (darkText && Build.VERSION.SDK_INT >= 23) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        activity.getWindow().getDecorView().setSystemUiVisibility(flags);
        // setStatusBarColor takes effect only when the window draws the system bar backgrounds.
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        activity.getWindow().setStatusBarColor(Color.TRANSPARENT);
        // The height is added to the existing top padding, so calling this twice on the same view
        // pads it twice.
        titleBar.setPadding(titleBar.getPaddingLeft(), titleBar.getPaddingTop() + DensityUtil.getStatusBarHeight(),
                titleBar.getPaddingRight(), titleBar.getPaddingBottom());
    }
}
