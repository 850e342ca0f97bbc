/*
 * Contract for stored update info: query by raw where and order clauses, clear every row, add one.
 */
package com.bridenor.shoppingguide.database.contract;

import com.bridenor.shoppingguide.model.db.Update_Info_Bean;

import java.util.List;

/**
 * 最近一次版本更新信息的存取
 */
public interface UpdateInfoDao {
    List<Update_Info_Bean> query(String where, String orderBy);

    void deleteAll();

    void insert(Update_Info_Bean updateInfo);
}
