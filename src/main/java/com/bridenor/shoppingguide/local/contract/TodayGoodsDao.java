/*
 * Contract for the offline featured-goods cache: clear it, append a list, and query by raw where
 * and order clauses.
 */
package com.bridenor.shoppingguide.local.contract;

import com.bridenor.shoppingguide.model.db.Today_Goods_News;

import java.util.List;

/**
 * 首页精选第一页商品的存取（离线时显示）
 */
public interface TodayGoodsDao {
    void deleteAll();

    void insertAll(List<Today_Goods_News> goodsList);

    List<Today_Goods_News> query(String where, String orderBy);
}
