/*
 * Serializable jump sent by the server. JumpUtil reads its type, value and title, and
 * EventTracker.addJumpProperties records its type and value.
 */
package com.dtk.lib_base.entity;

import java.io.Serializable;

/**
 * 服务端下发的跳转：类型、值、标题、子栏目
 */
public class JumpBean implements Serializable {
    /**
     * JumpUtil handles types 1, 4, 6 and 13 to 18 and only logs any other type.
     */
    private int jump_type;
    /**
     * Passed on as IntentDataBean.url, so its meaning depends on jump_type.
     */
    private String jump_value;
    private String jump_title;
    private String jump_sub_column;

    public int getJump_type() {
        return jump_type;
    }

    public void setJump_type(int jump_type) {
        this.jump_type = jump_type;
    }

    public String getJump_value() {
        return jump_value;
    }

    public void setJump_value(String jump_value) {
        this.jump_value = jump_value;
    }

    public String getJump_title() {
        return jump_title;
    }

    public void setJump_title(String jump_title) {
        this.jump_title = jump_title;
    }

    public String getJump_sub_column() {
        return jump_sub_column;
    }

    public void setJump_sub_column(String jump_sub_column) {
        this.jump_sub_column = jump_sub_column;
    }
}
