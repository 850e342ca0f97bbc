package com.bridenor.shoppingguide.database;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.bridenor.shoppingguide.ShoppingGuideApp;

/**
 * 应用数据库
 */
public class DbHelper extends SQLiteOpenHelper {
    private static DbHelper instance;

    private DbHelper() {
        super(ShoppingGuideApp.getContext(), "shopping_guide.db", null, 1);
    }

    public static synchronized DbHelper getInstance() {
        if (instance == null) {
            instance = new DbHelper();
        }
        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE app_config (id INTEGER PRIMARY KEY AUTOINCREMENT, app_server TEXT, about TEXT)");
        db.execSQL("CREATE TABLE goods_history (id TEXT PRIMARY KEY, title TEXT, pic TEXT, price TEXT, browse_time INTEGER)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
