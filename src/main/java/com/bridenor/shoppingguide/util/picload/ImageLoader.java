package com.bridenor.shoppingguide.util.picload;

import android.content.Context;
import android.widget.ImageView;

import com.bridenor.shoppingguide.util.picload.glide.RoundedCornersTransform;
import com.bumptech.glide.Glide;

/**
 * 图片加载（Glide）
 */
public class ImageLoader {

    public static void load(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).into(imageView);
    }

    public static void loadTransformedImage(Context context, int resId, RoundedCornersTransform transform, ImageView imageView) {
        Glide.with(context).load(resId).bitmapTransform(transform).into(imageView);
    }
}
