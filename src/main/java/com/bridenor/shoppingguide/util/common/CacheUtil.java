/*
 * Persists lists of strings as JSON, one file per key named cache_ plus the key in the app's files
 * directory. saveCache optionally reads the current list, adds one entry and rewrites the whole
 * file; readCache parses that file back. IOExceptions are logged, not thrown.
 */
package com.bridenor.shoppingguide.util.common;

import com.bridenor.shoppingguide.ShoppingGuideApp;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okio.BufferedSink;
import okio.BufferedSource;
import okio.Okio;

/**
 * 文本缓存：每个key一个文件（应用私有目录），存一组字符串
 */
public class CacheUtil {

    /**
     * @param append true 时加在已有内容之后，否则替换
     */
    public static void saveCache(String content, String key, boolean append) {
        // Appending is read-modify-write: the whole list is parsed and rewritten, so the cost
        // grows with the list.
        List<String> cache = append ? readCache(key) : new ArrayList<String>();
        cache.add(content);
        // Try-with-resources closes the sink, which also flushes the buffered JSON to the file.
        try (BufferedSink sink = Okio.buffer(Okio.sink(file(key)))) {
            sink.writeUtf8(new Gson().toJson(cache));
        } catch (IOException e) {
            LogUtil.error("CacheUtil--saveCache--" + key + "->" + e);
        }
    }

    /**
     * 没有缓存时为空列表
     */
    public static List<String> readCache(String key) {
        File file = file(key);
        if (file.isFile()) {
            try (BufferedSource source = Okio.buffer(Okio.source(file))) {
                // The anonymous TypeToken subclass carries the List<String> generic type for Gson.
                return new Gson().fromJson(source.readUtf8(), new TypeToken<List<String>>() {
                }.getType());
            } catch (IOException e) {
                LogUtil.error("CacheUtil--readCache--" + key + "->" + e);
            }
        }
        // Returned when the file is missing or reading fails; it is a mutable list, which
        // saveCache relies on when appending.
        return new ArrayList<>();
    }

    private static File file(String key) {
        // The key goes straight into the file name, so distinct keys map to distinct files.
        return new File(ShoppingGuideApp.getContext().getFilesDir(), "cache_" + key);
    }
}
