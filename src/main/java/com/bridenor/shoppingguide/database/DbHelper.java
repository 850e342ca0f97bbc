/*
 * Opens the app's SQLite file and defines its six tables, handing every DAO one shared helper
 * through getInstance. The helper is rebuilt whenever the application Context differs from the one
 * it was built with, so DAO calls work against the current application's database. Tables are
 * created only when the file is first made, and a version change reaches onUpgrade instead.
 */
package com.bridenor.shoppingguide.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.bridenor.shoppingguide.ShoppingGuideApp;

/**
 * 应用数据库
 */
public class DbHelper extends SQLiteOpenHelper {
    /**
     * Shared by every caller; getInstance is synchronized, so two threads cannot both build a
     * helper at once.
     */
    private static DbHelper instance;
    private final Context context;

    private DbHelper() {
        // Needs ShoppingGuideApp.onCreate to have run; with version 1 fixed here, onCreate builds
        // the schema only when the file does not yet exist.
        super(ShoppingGuideApp.getContext(), "shopping_guide.db", null, 1);
        context = ShoppingGuideApp.getContext();
    }

    /**
     * 应用的Context变了（如测试里新建应用）时重新打开
     */
    public static synchronized DbHelper getInstance() {
        // Compared by reference: a second Application instance brings a different Context, so a
        // fresh helper replaces the stored one.
        if (instance == null || instance.context != ShoppingGuideApp.getContext()) {
            instance = new DbHelper();
        }
        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Runs only when the database file is first created, so editing a table here does not
        // change it on a device that already has the file.
        db.execSQL("CREATE TABLE app_config (id INTEGER PRIMARY KEY AUTOINCREMENT, app_server TEXT, about TEXT)");
        db.execSQL("CREATE TABLE user_info (id INTEGER PRIMARY KEY AUTOINCREMENT, u_phone TEXT, u_nickname TEXT)");
        db.execSQL("CREATE TABLE update_info (id INTEGER PRIMARY KEY AUTOINCREMENT, latest_version_code INTEGER, latest_version_name TEXT, "
                + "update_description TEXT, apk_name TEXT, apk_download TEXT, md5_file TEXT, is_force INTEGER, is_remember INTEGER, "
                + "time INTEGER, cycle INTEGER)");
        // The goods id text is the primary key, which lets GoodsHistoryDao replace a re-viewed
        // item rather than add a second row.
        db.execSQL("CREATE TABLE goods_history (id TEXT PRIMARY KEY, title TEXT, pic TEXT, price TEXT, browse_time INTEGER)");
        db.execSQL("CREATE TABLE ad_popularize (id INTEGER PRIMARY KEY AUTOINCREMENT, ad_id INTEGER, title TEXT, img_url TEXT, "
                + "content_type INTEGER, content TEXT, img_height INTEGER, img_width INTEGER, open_type INTEGER, ad_type INTEGER, "
                + "jump_tag INTEGER, jump_title TEXT, jump_type INTEGER, jump_value TEXT, jump_sub_column TEXT, show_time INTEGER, "
                + "server_time INTEGER)");
        db.execSQL("CREATE TABLE today_goods (id INTEGER PRIMARY KEY AUTOINCREMENT, image TEXT, coupon_value TEXT, goods_id TEXT, g_id TEXT, "
                + "original_price TEXT, sell_num TEXT, title TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
