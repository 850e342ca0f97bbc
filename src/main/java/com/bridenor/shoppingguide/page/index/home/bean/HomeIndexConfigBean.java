/*
 * Read-only holder for the home page config: a list of hot search words and one floating ad made
 * of an image string and a JumpBean. Fields have only getters, and either part is null when
 * nothing sets it.
 */
package com.bridenor.shoppingguide.page.index.home.bean;

import com.bridenor.shoppingguide.model.db.Goods_Search_Hot_New;
import com.dtk.lib_base.entity.JumpBean;

import java.util.List;

/**
 * 首页配置：热门搜索词、浮动广告
 */
public class HomeIndexConfigBean {
    private List<Goods_Search_Hot_New> hot_search;
    private FloatAdBean float_ad;

    public List<Goods_Search_Hot_New> getHot_search() {
        return hot_search;
    }

    public FloatAdBean getFloat_ad() {
        return float_ad;
    }

    public static class FloatAdBean {
        private String image;
        private JumpBean jump;

        public String getImage() {
            return image;
        }

        public JumpBean getJump() {
            return jump;
        }
    }
}
