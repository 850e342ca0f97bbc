/*
 * Caches the home page's featured goods in today_goods so they can be shown offline. deleteAll
 * empties the table, insertAll appends one row per item, and query maps rows back to
 * Today_Goods_News. Refreshing the cache takes deleteAll followed by insertAll, because insertAll
 * only appends. Every column but the autoincrement id is TEXT, so the model's strings round-trip
 * unchanged.
 */
package com.bridenor.shoppingguide.local;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.bridenor.shoppingguide.database.DbHelper;
import com.bridenor.shoppingguide.local.contract.TodayGoodsDao;
import com.bridenor.shoppingguide.model.db.Today_Goods_News;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页精选商品表 today_goods
 */
public class TodayGoodsDaoImpl implements TodayGoodsDao {

    @Override
    public void deleteAll() {
        // A null where clause removes every row; an already empty table is left as it is.
        DbHelper.getInstance().getWritableDatabase().delete("today_goods", null, null);
    }

    @Override
    public void insertAll(List<Today_Goods_News> goodsList) {
        // One handle serves the loop; an empty list writes nothing, and each item is its own
        // statement outside a transaction, so rows before a failing item stay written.
        SQLiteDatabase db = DbHelper.getInstance().getWritableDatabase();
        for (Today_Goods_News goods : goodsList) {
            ContentValues values = new ContentValues();
            values.put("image", goods.getImage());
            values.put("coupon_value", goods.getCoupon_value());
            values.put("goods_id", goods.getGoods_id());
            values.put("g_id", goods.getG_id());
            values.put("original_price", goods.getOriginal_price());
            values.put("sell_num", goods.getSell_num());
            values.put("title", goods.getTitle());
            // insert returns -1 for a failed row instead of throwing, and the loop moves on to the
            // next item.
            db.insert("today_goods", null, values);
        }
    }

    @Override
    public List<Today_Goods_News> query(String where, String orderBy) {
        List<Today_Goods_News> result = new ArrayList<>();
        // where and orderBy are raw SQL with no bound arguments; with a null orderBy SQLite does
        // not promise insert order.
        Cursor cursor = DbHelper.getInstance().getReadableDatabase().query("today_goods", null, where, null, null, null, orderBy);
        try {
            while (cursor.moveToNext()) {
                // The id column is not read, so a returned item cannot be tied back to its row.
                Today_Goods_News goods = new Today_Goods_News();
                goods.setImage(cursor.getString(cursor.getColumnIndex("image")));
                goods.setCoupon_value(cursor.getString(cursor.getColumnIndex("coupon_value")));
                goods.setGoods_id(cursor.getString(cursor.getColumnIndex("goods_id")));
                goods.setG_id(cursor.getString(cursor.getColumnIndex("g_id")));
                goods.setOriginal_price(cursor.getString(cursor.getColumnIndex("original_price")));
                goods.setSell_num(cursor.getString(cursor.getColumnIndex("sell_num")));
                goods.setTitle(cursor.getString(cursor.getColumnIndex("title")));
                result.add(goods);
            }
        } finally {
            cursor.close();
        }
        return result;
    }
}
