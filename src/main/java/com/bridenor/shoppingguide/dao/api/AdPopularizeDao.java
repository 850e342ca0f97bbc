/*
 * Storage contract for cached popups by ad type: query one type in a given order, delete a type,
 * append a list, update by raw clause.
 */
package com.bridenor.shoppingguide.dao.api;

import android.content.ContentValues;

import com.bridenor.shoppingguide.model.db.Ad_Popularize_Data;

import java.util.List;

/**
 * 活动弹窗缓存表
 */
public interface AdPopularizeDao {

    List<Ad_Popularize_Data> query(int adType, String orderBy);

    void delete(int adType);

    void insert(List<Ad_Popularize_Data> list);

    void update(ContentValues values, String where);
}
