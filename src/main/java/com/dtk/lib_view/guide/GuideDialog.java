/*
 * Adds a guide overlay directly to an Activity's decor view. show builds a full-window FrameLayout
 * tinted black at the given alpha, places every component at its bottom-right with the bottom edge
 * on the target view's top, and then calls onShow. dismiss removes the overlay and calls
 * onDismiss. The settings and the component list come from GuideBuilder.
 */
package com.dtk.lib_view.guide;

import android.app.Activity;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.List;

/**
 * 引导遮罩：盖在页面最上层，说明组件贴在目标View的上方
 */
public class GuideDialog {

    private View targetView;
    private boolean autoDismiss;
    private int alpha;
    private GuideBuilder.OnVisibilityChangedListener listener;
    private List<View> components;
    /**
     * Null until show runs. dismiss uses it and its parent to tell whether the overlay is still
     * attached.
     */
    private FrameLayout overlay;

    GuideDialog(View targetView, boolean autoDismiss, int alpha,
                GuideBuilder.OnVisibilityChangedListener listener, List<View> components) {
        this.targetView = targetView;
        this.autoDismiss = autoDismiss;
        this.alpha = alpha;
        this.listener = listener;
        this.components = components;
    }

    public void show(Activity activity) {
        ViewGroup decorView = (ViewGroup) activity.getWindow().getDecorView();
        overlay = new FrameLayout(activity);
        // Alpha 0 is transparent and 255 is solid black; 178 darkens the page by about 70%.
        overlay.setBackgroundColor(Color.argb(alpha, 0, 0, 0));
        // Clickable even without auto-dismiss, so the overlay consumes touches and they never
        // reach the page below.
        overlay.setClickable(true);
        if (autoDismiss) {
            overlay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
        }
        int[] location = new int[2];
        targetView.getLocationInWindow(location);
        for (View component : components) {
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.RIGHT);
            // The margin is the distance from the target's top to the bottom of the decor view. A
            // height of 1920 and a target top of 1700 give 220, so the component's bottom edge
            // sits on the target's top. A negative distance is clamped to 0.
            params.bottomMargin = Math.max(decorView.getHeight() - location[1], 0);
            overlay.addView(component, params);
        }
        // Components are added before the overlay is attached, so it appears with all of them at
        // once.
        decorView.addView(overlay, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        if (listener != null) {
            listener.onShow();
        }
    }

    public void dismiss() {
        // Checking the parent makes a dismiss before show, or a second dismiss, do nothing, so
        // onDismiss fires at most once per attached overlay.
        if (overlay != null && overlay.getParent() != null) {
            ((ViewGroup) overlay.getParent()).removeView(overlay);
            if (listener != null) {
                listener.onDismiss();
            }
        }
    }
}
