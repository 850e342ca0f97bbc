package com.bridenor.shoppingguide.page.index.home.presenter;

import com.bridenor.shoppingguide.model.db.Goods_Search_Hot_New;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页Tab的Presenter
 */
public class IndexHomePresenter {
    // 热门搜索词，搜索框提示用
    public static List<Goods_Search_Hot_New> hotSearchList = new ArrayList<>();
}
