/*
 * Downloads and decodes an image over HTTP on the calling thread, so it cannot run on the Android
 * main thread.
 */
package com.bridenor.shoppingguide.util.picload;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 同步读取网络图片
 */
public class PicLoadUtil {

    /**
     * @return 地址上的图片；读不到时为null
     */
    public static Bitmap loadBitmap(String url) {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            // Connecting and reading are each limited to five seconds.
            connection.setConnectTimeout(5000);
            connection.setReadTimeout(5000);
            try {
                InputStream in = connection.getInputStream();
                try {
                    // decodeStream gives null for data it cannot decode, so null also means the
                    // response was not an image.
                    return BitmapFactory.decodeStream(in);
                } finally {
                    // The nested finally blocks close the stream first and then disconnect, even
                    // after a return.
                    in.close();
                }
            } finally {
                connection.disconnect();
            }
        } catch (Exception e) {
            // Any failure, such as a bad URL, a timeout or an HTTP error, becomes null.
            return null;
        }
    }
}
