/*
 * Loads images into ImageViews with Glide: plain URLs, sized thumbnails, rounded corners, and
 * loads that report success or failure. Each call builds a Glide request tied to the given
 * context, or to the view's own context, and ends with into(imageView). The request therefore
 * follows that context's lifecycle.
 */
package com.bridenor.shoppingguide.util.picload;

import android.content.Context;
import android.widget.ImageView;

import com.bridenor.shoppingguide.util.common.DensityUtil;
import com.bridenor.shoppingguide.util.picload.glide.RoundedCornersTransform;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.dtk.lib_base.utinity.ImageUrlUtil;

/**
 * 图片加载（Glide）
 */
public class ImageLoader {

    public static void load(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).into(imageView);
    }

    /**
     * 按尺寸取缩略图（见 ImageUrlUtil）
     */
    public static void load(Context context, String url, int size, ImageView imageView) {
        // The size changes only the URL, through ImageUrlUtil; the load itself is the plain one.
        load(context, ImageUrlUtil.buildUrl(url, size), imageView);
    }

    /**
     * 圆角图片，radius 单位dp
     */
    public static void loadRounded(String url, ImageView imageView, float radius) {
        // Takes the context from the view, so callers need not pass one.
        Context context = imageView.getContext();
        // radius is converted from dp to px, and margin is 0, so the rounded shape covers the
        // whole bitmap.
        RoundedCornersTransform transform = new RoundedCornersTransform(context, DensityUtil.dp2px(radius), 0, RoundedCornersTransform.CornerType.ALL);
        Glide.with(context).load(url).bitmapTransform(transform).into(imageView);
    }

    public static void loadTransformedImage(Context context, int resId, RoundedCornersTransform transform, ImageView imageView) {
        // Loads a drawable resource id rather than a URL and applies the caller's own transform.
        Glide.with(context).load(resId).bitmapTransform(transform).into(imageView);
    }

    /**
     * Told when a loadWithListener request fails or its image is ready.
     */
    public interface LoadListener {
        void onLoadSuccess();

        void onLoadFailed();
    }

    /**
     * 加载完成或失败时回调
     */
    public static void loadWithListener(Context context, String url, ImageView imageView, final LoadListener listener) {
        Glide.with(context).load(url).listener(new RequestListener<String, GlideDrawable>() {
            @Override
            public boolean onException(Exception e, String model, Target<GlideDrawable> target, boolean isFirstResource) {
                // Returning false lets Glide go on with its normal failure handling after the
                // callback.
                listener.onLoadFailed();
                return false;
            }

            @Override
            public boolean onResourceReady(GlideDrawable resource, String model, Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {
                // Returning false lets Glide still put the image into the view; true would leave
                // the view unchanged.
                listener.onLoadSuccess();
                return false;
            }
        }).into(imageView);
    }
}
