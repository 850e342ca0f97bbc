/*
 * Persists version-update info in update_info. insert writes one Update_Info_Bean, deleteAll
 * clears the table, and query maps matching rows back into beans. Because insert never removes
 * earlier rows, keeping only the latest record takes deleteAll followed by insert. Both directions
 * use the same ten column names that DbHelper defines.
 */
package com.bridenor.shoppingguide.database;

import android.content.ContentValues;
import android.database.Cursor;

import com.bridenor.shoppingguide.database.contract.UpdateInfoDao;
import com.bridenor.shoppingguide.model.db.Update_Info_Bean;

import java.util.ArrayList;
import java.util.List;

/**
 * 版本更新表 update_info
 */
public class UpdateInfoDaoImpl implements UpdateInfoDao {

    @Override
    public List<Update_Info_Bean> query(String where, String orderBy) {
        List<Update_Info_Bean> result = new ArrayList<>();
        // where and orderBy are raw SQL with no bound arguments; a null where selects every row,
        // and a null orderBy leaves their order to SQLite.
        Cursor cursor = DbHelper.getInstance().getReadableDatabase().query("update_info", null, where, null, null, null, orderBy);
        try {
            while (cursor.moveToNext()) {
                Update_Info_Bean bean = new Update_Info_Bean();
                // The row's autoincrement id is not read, so a bean from query carries no key for
                // updating or deleting that single row.
                bean.setLatest_version_code(cursor.getInt(cursor.getColumnIndex("latest_version_code")));
                bean.setLatest_version_name(cursor.getString(cursor.getColumnIndex("latest_version_name")));
                bean.setUpdate_description(cursor.getString(cursor.getColumnIndex("update_description")));
                bean.setApk_name(cursor.getString(cursor.getColumnIndex("apk_name")));
                bean.setApk_download(cursor.getString(cursor.getColumnIndex("apk_download")));
                bean.setMd5_file(cursor.getString(cursor.getColumnIndex("md5_file")));
                bean.setIs_force(cursor.getInt(cursor.getColumnIndex("is_force")));
                bean.setIs_remember(cursor.getInt(cursor.getColumnIndex("is_remember")));
                // time and cycle are read with getLong to match their long fields, so values past
                // the int range survive a save and reload.
                bean.setTime(cursor.getLong(cursor.getColumnIndex("time")));
                bean.setCycle(cursor.getLong(cursor.getColumnIndex("cycle")));
                result.add(bean);
            }
        } finally {
            // Closing in finally releases the cursor even if a getter throws partway through the
            // rows.
            cursor.close();
        }
        return result;
    }

    @Override
    public void deleteAll() {
        // A null where clause removes every row; on an empty table nothing changes.
        DbHelper.getInstance().getWritableDatabase().delete("update_info", null, null);
    }

    @Override
    public void insert(Update_Info_Bean updateInfo) {
        // The id is left out so SQLite assigns the next autoincrement value, and each call adds a
        // new row.
        ContentValues values = new ContentValues();
        values.put("latest_version_code", updateInfo.getLatest_version_code());
        values.put("latest_version_name", updateInfo.getLatest_version_name());
        values.put("update_description", updateInfo.getUpdate_description());
        values.put("apk_name", updateInfo.getApk_name());
        values.put("apk_download", updateInfo.getApk_download());
        values.put("md5_file", updateInfo.getMd5_file());
        values.put("is_force", updateInfo.getIs_force());
        values.put("is_remember", updateInfo.getIs_remember());
        values.put("time", updateInfo.getTime());
        values.put("cycle", updateInfo.getCycle());
        // SQLiteDatabase.insert reports a failed row by returning -1 rather than throwing, and
        // this method returns nothing to its caller.
        DbHelper.getInstance().getWritableDatabase().insert("update_info", null, values);
    }
}
