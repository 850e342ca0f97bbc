/*
 * Stores the app configuration in app_config as a single row. save always writes id 1 through
 * replace, so each call overwrites the previous config instead of adding one, and query maps
 * whatever rows match a raw where clause into App_Config objects holding app_server and about.
 */
package com.bridenor.shoppingguide.database;

import android.content.ContentValues;
import android.database.Cursor;

import com.bridenor.shoppingguide.database.contract.ConfigRepository;
import com.bridenor.shoppingguide.model.db.App_Config;

import java.util.ArrayList;
import java.util.List;

/**
 * 应用配置表 app_config
 */
public class ConfigDao implements ConfigRepository {

    @Override
    public List<App_Config> query(String where, String orderBy) {
        List<App_Config> result = new ArrayList<>();
        // where and orderBy are raw SQL passed through with no bound arguments; a null where
        // returns every row.
        Cursor cursor = DbHelper.getInstance().getReadableDatabase().query("app_config", null, where, null, null, null, orderBy);
        try {
            while (cursor.moveToNext()) {
                App_Config config = new App_Config();
                config.setApp_server(cursor.getString(cursor.getColumnIndex("app_server")));
                config.setAbout(cursor.getString(cursor.getColumnIndex("about")));
                result.add(config);
            }
        } finally {
            cursor.close();
        }
        return result;
    }

    @Override
    public void save(App_Config config) {
        ContentValues values = new ContentValues();
        // Fixing the key at 1 makes replace remove the existing row with that id and insert the
        // new one, so the table keeps one config row instead of growing with each save.
        values.put("id", 1);
        values.put("app_server", config.getApp_server());
        values.put("about", config.getAbout());
        DbHelper.getInstance().getWritableDatabase().replace("app_config", null, values);
    }
}
