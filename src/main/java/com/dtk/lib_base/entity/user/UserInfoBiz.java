/*
 * Reads and writes rows of the SQLite table user_info through the DbHelper singleton. saveUserInfo
 * replaces the row for one phone, and findUserInfo reads the phone and nickname of the first row
 * that matches a selection.
 */
package com.dtk.lib_base.entity.user;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.bridenor.shoppingguide.database.DbHelper;

/**
 * 用户表 user_info：登录时保存，个人中心按手机号查找
 */
public class UserInfoBiz implements IUserInfoBiz {

    @Override
    public User_Info findUserInfo(String where) {
        // Created before the query and returned even when no row matches, so callers get an object
        // with null fields rather than null.
        User_Info userInfo = new User_Info();
        // where is passed as a raw selection with no bound arguments. A null where selects every
        // row, and only the first row is read.
        Cursor cursor = DbHelper.getInstance().getReadableDatabase().query("user_info", null, where, null, null, null, null);
        try {
            if (cursor.moveToFirst()) {
                userInfo.setU_phone(cursor.getString(cursor.getColumnIndex("u_phone")));
                userInfo.setU_nickname(cursor.getString(cursor.getColumnIndex("u_nickname")));
            }
        } finally {
            // Closing in finally releases the cursor even if a column lookup throws.
            cursor.close();
        }
        return userInfo;
    }

    /**
     * 同一手机号只保留一行
     */
    public void saveUserInfo(User_Info userInfo) {
        SQLiteDatabase db = DbHelper.getInstance().getWritableDatabase();
        // Deleting first means a second save for the same phone replaces its row instead of adding
        // another.
        db.delete("user_info", "u_phone=?", new String[]{userInfo.getU_phone()});
        ContentValues values = new ContentValues();
        values.put("u_phone", userInfo.getU_phone());
        values.put("u_nickname", userInfo.getU_nickname());
        db.insert("user_info", null, values);
    }
}
