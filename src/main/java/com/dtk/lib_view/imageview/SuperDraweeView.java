/*
 * ImageView subclass with no added behavior and only the two-argument constructor that XML
 * inflation uses.
 */
package com.dtk.lib_view.imageview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * 网络图片控件（原图片库不在此重建，图片由 ImageLoader 加载）
 */
public class SuperDraweeView extends ImageView {

    public SuperDraweeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
