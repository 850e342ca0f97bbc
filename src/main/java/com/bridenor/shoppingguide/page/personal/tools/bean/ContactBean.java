/*
 * showContacts lists the getName values and passes getWx_code to the code dialog on tap.
 */
package com.bridenor.shoppingguide.page.personal.tools.bean;

/**
 * 客服联系方式：名称和二维码图片地址
 */
public class ContactBean {
    private String name;
    private String wx_code;

    public String getName() {
        return name;
    }

    public String getWx_code() {
        return wx_code;
    }
}
