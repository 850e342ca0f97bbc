/*
 * Holds a list of tool entries; each entry is a subclass of the cabinet activity item that adds
 * nothing, so it reuses that item's fields.
 */
package com.bridenor.shoppingguide.page.index.home.obj;

import java.util.List;

/**
 * TK 工具栏：三个工具入口
 */
public class MTkTools {
    private List<TkTools> tkTools;

    public List<TkTools> getTkTools() {
        return tkTools;
    }

    public void setTkTools(List<TkTools> tkTools) {
        this.tkTools = tkTools;
    }

    /**
     * 与活动展柜的图相同：图、标题、跳转
     */
    public static class TkTools extends MCabinetActBean.CabinetAct {
    }
}
