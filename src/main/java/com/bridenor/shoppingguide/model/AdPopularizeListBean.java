/*
 * One popup as described by its source, read-only with getters only. Its first eight fields share
 * names with Ad_Popularize_Data columns, while the jump object has no single matching column
 * there.
 */
package com.bridenor.shoppingguide.model;

import com.dtk.lib_base.entity.JumpBean;

/**
 * 一个活动弹窗：图片、内容类型（1 H5、2 商品详情）和内容，或整体跳转 jump
 */
public class AdPopularizeListBean {
    private long ad_id;
    private String title;
    private String img_url;
    private int content_type;
    private String content;
    private int img_height;
    private int img_width;
    private int open_type;
    /**
     * Used for whole-popup navigation when set; its type comes from the shared base library.
     */
    private JumpBean jump;

    public long getAd_id() {
        return ad_id;
    }

    public String getTitle() {
        return title;
    }

    public String getImg_url() {
        return img_url;
    }

    public int getContent_type() {
        return content_type;
    }

    public String getContent() {
        return content;
    }

    public int getImg_height() {
        return img_height;
    }

    public int getImg_width() {
        return img_width;
    }

    public int getOpen_type() {
        return open_type;
    }

    public JumpBean getJump() {
        return jump;
    }
}
