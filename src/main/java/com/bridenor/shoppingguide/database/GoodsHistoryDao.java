/*
 * Keeps a browse history of goods in goods_history. insert records one detail bean with its first
 * picture and the current time, replacing any row with the same id, and query returns every entry
 * newest first as StoreGoodsBean items, so each goods appears once with its latest view time.
 */
package com.bridenor.shoppingguide.database;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.bridenor.shoppingguide.database.contract.GoodsHistoryStore;
import com.bridenor.shoppingguide.page.detail.bean.GoodsDetailNewBean;
import com.bridenor.shoppingguide.page.detail.bean.StoreGoodsBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 商品浏览记录表 goods_history：同一商品只留最近一次
 */
public class GoodsHistoryDao implements GoodsHistoryStore {

    @Override
    public void insert(GoodsDetailNewBean goods) {
        List<String> pics = goods.getPic_list();
        ContentValues values = new ContentValues();
        values.put("id", goods.getId());
        values.put("title", goods.getTitle());
        // A null or empty picture list stores an empty string rather than null; otherwise only the
        // first picture is kept.
        values.put("pic", pics != null && pics.size() > 0 ? pics.get(0) : "");
        values.put("price", goods.getPrice());
        // Whole seconds since the epoch: for example, 12,345 ms becomes 12, dropping the
        // remainder.
        values.put("browse_time", System.currentTimeMillis() / 1000);
        // CONFLICT_REPLACE deletes the old row with the same id and inserts the new one, so
        // viewing a goods again moves it to the top with a fresh browse_time.
        DbHelper.getInstance().getWritableDatabase()
                .insertWithOnConflict("goods_history", null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }

    @Override
    public List<StoreGoodsBean> query() {
        List<StoreGoodsBean> result = new ArrayList<>();
        Cursor cursor = DbHelper.getInstance().getReadableDatabase()
                .query("goods_history", null, null, null, null, null, "browse_time DESC, rowid DESC");
        try {
            while (cursor.moveToNext()) {
                StoreGoodsBean goods = new StoreGoodsBean();
                goods.setId(cursor.getString(cursor.getColumnIndex("id")));
                goods.setTitle(cursor.getString(cursor.getColumnIndex("title")));
                goods.setPic(cursor.getString(cursor.getColumnIndex("pic")));
                goods.setPrice(cursor.getString(cursor.getColumnIndex("price")));
                result.add(goods);
            }
        } finally {
            cursor.close();
        }
        return result;
    }
}
