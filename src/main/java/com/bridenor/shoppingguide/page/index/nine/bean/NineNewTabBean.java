/*
 * One category tab; its id is sent as the cid list parameter and is matched against push jump
 * targets.
 */
package com.bridenor.shoppingguide.page.index.nine.bean;

import java.io.Serializable;

/**
 * 9.9包邮的类目Tab
 */
public class NineNewTabBean implements Serializable {
    private int id;
    private String title;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }
}
