package com.bridenor.shoppingguide.page.personal.tools.bean;

/**
 * 客服联系方式（个人中心只看列表是否为空）
 */
public class ContactBean {
}
