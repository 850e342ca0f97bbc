/*
 * One top navigation entry: its title, image address and jump target, passed as a list to
 * NineNavigationAdapter.
 */
package com.bridenor.shoppingguide.page.index.nine.bean;

import com.dtk.lib_base.entity.JumpBean;

/**
 * 9.9包邮顶部导航的一项：标题、图标、跳转
 */
public class NineNavigationBean {
    private String title;
    private String pic;
    private JumpBean jump;

    public String getTitle() {
        return title;
    }

    public String getPic() {
        return pic;
    }

    public JumpBean getJump() {
        return jump;
    }
}
