/*
 * Reads and writes the ad_popularize cache, where each row holds one popup plus its show_time and
 * server_time, grouped by ad_type. query maps rows to Ad_Popularize_Data field by field, and
 * insert maps them back under the same column names. delete clears one ad_type, so a caller can
 * replace that group by calling delete and then insert, since insert only appends. update writes
 * values under a raw where clause. Every method goes through the shared DbHelper instance.
 */
package com.bridenor.shoppingguide.dao;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.bridenor.shoppingguide.dao.api.AdPopularizeDao;
import com.bridenor.shoppingguide.database.DbHelper;
import com.bridenor.shoppingguide.model.db.Ad_Popularize_Data;

import java.util.ArrayList;
import java.util.List;

/**
 * 活动弹窗缓存表 ad_popularize
 */
public class AdPopularizeDaoImpl implements AdPopularizeDao {

    @Override
    public List<Ad_Popularize_Data> query(int adType, String orderBy) {
        List<Ad_Popularize_Data> result = new ArrayList<>();
        // adType is bound as a string argument, so 3 becomes "3" and SQLite compares it with the
        // INTEGER column using numeric affinity; orderBy is passed through, and null leaves row
        // order unspecified.
        Cursor cursor = DbHelper.getInstance().getReadableDatabase().query("ad_popularize", null, "ad_type=?",
                new String[]{"" + adType}, null, null, orderBy);
        // The finally closes the cursor even when a getter throws partway through, and in that
        // case no list is returned.
        try {
            while (cursor.moveToNext()) {
                Ad_Popularize_Data data = new Ad_Popularize_Data();
                // getColumnIndex gives -1 for an unknown name, so each name read here must match a
                // column created in DbHelper.onCreate.
                data.setAd_id(cursor.getLong(cursor.getColumnIndex("ad_id")));
                data.setTitle(cursor.getString(cursor.getColumnIndex("title")));
                data.setImg_url(cursor.getString(cursor.getColumnIndex("img_url")));
                data.setContent_type(cursor.getInt(cursor.getColumnIndex("content_type")));
                data.setContent(cursor.getString(cursor.getColumnIndex("content")));
                data.setImg_height(cursor.getInt(cursor.getColumnIndex("img_height")));
                data.setImg_width(cursor.getInt(cursor.getColumnIndex("img_width")));
                data.setOpen_type(cursor.getInt(cursor.getColumnIndex("open_type")));
                data.setAd_type(cursor.getInt(cursor.getColumnIndex("ad_type")));
                data.setJump_tag(cursor.getInt(cursor.getColumnIndex("jump_tag")));
                data.setJump_title(cursor.getString(cursor.getColumnIndex("jump_title")));
                data.setJump_type(cursor.getInt(cursor.getColumnIndex("jump_type")));
                data.setJump_value(cursor.getString(cursor.getColumnIndex("jump_value")));
                data.setJump_sub_column(cursor.getString(cursor.getColumnIndex("jump_sub_column")));
                data.setShow_time(cursor.getInt(cursor.getColumnIndex("show_time")));
                // Read with getLong to match the long field, so a value beyond the int range
                // survives the round trip.
                data.setServer_time(cursor.getLong(cursor.getColumnIndex("server_time")));
                result.add(data);
            }
        } finally {
            cursor.close();
        }
        return result;
    }

    @Override
    public void delete(int adType) {
        // Removes every cached row of that ad_type and leaves other types alone; no match changes
        // nothing.
        DbHelper.getInstance().getWritableDatabase().delete("ad_popularize", "ad_type=?", new String[]{"" + adType});
    }

    @Override
    public void insert(List<Ad_Popularize_Data> list) {
        // One handle serves the whole loop, and each item is its own statement with no surrounding
        // transaction, so items written before a failing one stay in the table.
        SQLiteDatabase db = DbHelper.getInstance().getWritableDatabase();
        // An empty list writes nothing; the table's own id is left to SQLite, so inserting the
        // same ad twice gives two rows.
        for (Ad_Popularize_Data data : list) {
            ContentValues values = new ContentValues();
            values.put("ad_id", data.getAd_id());
            values.put("title", data.getTitle());
            values.put("img_url", data.getImg_url());
            values.put("content_type", data.getContent_type());
            values.put("content", data.getContent());
            values.put("img_height", data.getImg_height());
            values.put("img_width", data.getImg_width());
            values.put("open_type", data.getOpen_type());
            values.put("ad_type", data.getAd_type());
            values.put("jump_tag", data.getJump_tag());
            values.put("jump_title", data.getJump_title());
            values.put("jump_type", data.getJump_type());
            values.put("jump_value", data.getJump_value());
            values.put("jump_sub_column", data.getJump_sub_column());
            values.put("show_time", data.getShow_time());
            values.put("server_time", data.getServer_time());
            // insert signals a failed row by returning -1 rather than throwing, and the loop
            // carries on with the next item.
            db.insert("ad_popularize", null, values);
        }
    }

    @Override
    public void update(ContentValues values, String where) {
        // where is raw SQL with no bound arguments, so any compared values must be written into
        // the string; a null where updates every row.
        DbHelper.getInstance().getWritableDatabase().update("ad_popularize", values, where, null);
    }
}
