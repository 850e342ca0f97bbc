/*
 * Fluent builder that collects a target view, overlay alpha, auto-dismiss flag, visibility
 * listener and component views, then passes them to a GuideDialog through createGuide. Every
 * setter returns this, so calls can be chained.
 */
package com.dtk.lib_view.guide;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * 新手引导：半透明遮罩，目标View上方显示说明组件
 */
public class GuideBuilder {

    public interface OnVisibilityChangedListener {
        void onShow();

        void onDismiss();
    }

    private View targetView;
    private boolean autoDismiss;
    /**
     * Stays 0, a fully transparent overlay, unless setAlpha is called.
     */
    private int alpha;
    private OnVisibilityChangedListener listener;
    /**
     * The same list object goes to the GuideDialog, so components added after createGuide also
     * appear when it is shown.
     */
    private List<View> components = new ArrayList<>();

    public GuideBuilder setTargetView(View targetView) {
        this.targetView = targetView;
        return this;
    }

    /**
     * 点击遮罩即关闭
     */
    public GuideBuilder setAutoDismiss(boolean autoDismiss) {
        this.autoDismiss = autoDismiss;
        return this;
    }

    /**
     * 遮罩透明度 0~255
     */
    public GuideBuilder setAlpha(int alpha) {
        this.alpha = alpha;
        return this;
    }

    public GuideBuilder setOnVisibilityChangedListener(OnVisibilityChangedListener listener) {
        this.listener = listener;
        return this;
    }

    public GuideBuilder addComponent(View component) {
        components.add(component);
        return this;
    }

    public GuideDialog createGuide() {
        // Nothing is validated here. A null target fails only when GuideDialog.show reads its
        // location.
        return new GuideDialog(targetView, autoDismiss, alpha, listener, components);
    }
}
