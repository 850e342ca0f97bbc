/*
 * Turns a view into a bitmap and writes bitmaps as JPEG files to the public pictures folder.
 * captureView draws the view's current content into an ARGB_8888 bitmap of the same size, and
 * saveBitmap writes it out. saveBitmap reports every outcome as a toast, so a null capture passed
 * in shows a message instead of crashing.
 */
package com.bridenor.shoppingguide.page.detail.util;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Environment;
import android.view.View;

import com.bridenor.shoppingguide.ui.widget.toast.ToastUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 分享图片：截取View、保存到相册
 */
public class ShareImageUtil {

    /**
     * @return View当前的画面；View还没有尺寸时为null
     */
    public static Bitmap captureView(View view) {
        // Before layout the width or height is 0, and Bitmap.createBitmap throws for non-positive
        // sizes, so null is returned instead.
        if (view.getWidth() <= 0 || view.getHeight() <= 0) {
            return null;
        }
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    /**
     * 以JPEG保存到系统图片目录并通知媒体库
     */
    public static void saveBitmap(Activity activity, Bitmap bitmap, int quality, String fileName) {
        if (bitmap == null) {
            ToastUtil.show("图片还没有加载好");
            return;
        }
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        File file = new File(dir, fileName);
        try {
            // The mkdirs result is ignored. If the folder cannot be created, opening the stream
            // below throws FileNotFoundException, an IOException, and the failure toast shows.
            dir.mkdirs();
            FileOutputStream out = new FileOutputStream(file);
            try {
                // Quality runs from 0 to 100. An existing file with the same name is truncated and
                // overwritten.
                bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
            } finally {
                out.close();
            }
        } catch (IOException e) {
            ToastUtil.show("保存图片失败");
            return;
        }
        // The scan broadcast lets the gallery pick up the file, and it is sent only after the
        // write succeeded.
        activity.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
        ToastUtil.show("图片已保存到相册");
    }
}
