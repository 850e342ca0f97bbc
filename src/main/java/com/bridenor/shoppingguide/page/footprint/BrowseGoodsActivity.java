/*
 * Builds its screen in code with no layout resource: a RecyclerView filled with goods from the
 * browse history table, shown through the shared goods-list adapter.
 */
package com.bridenor.shoppingguide.page.footprint;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.bridenor.shoppingguide.database.GoodsHistoryDao;
import com.bridenor.shoppingguide.page.index.nine.adapter.NineGoodsListAdapter;

/**
 * 我的足迹：浏览过的商品，最近的在前，点击打开商品详情
 */
public class BrowseGoodsActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        RecyclerView recyclerView = new RecyclerView(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        NineGoodsListAdapter adapter = new NineGoodsListAdapter(this, "");
        // History is read once, when the activity is created.
        adapter.setGoodsList(new GoodsHistoryDao().query());
        recyclerView.setAdapter(adapter);
        setContentView(recyclerView);
    }
}
