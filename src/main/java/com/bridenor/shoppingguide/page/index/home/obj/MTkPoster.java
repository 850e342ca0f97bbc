/*
 * Wraps one poster, whose fields all come from the cabinet activity item its nested type extends
 * without adding members.
 */
package com.bridenor.shoppingguide.page.index.home.obj;

/**
 * TK 海报：一张图
 */
public class MTkPoster {
    private TkPoster tkPoster;

    public TkPoster getTkPoster() {
        return tkPoster;
    }

    public void setTkPoster(TkPoster tkPoster) {
        this.tkPoster = tkPoster;
    }

    /**
     * 与活动展柜的图相同：图、标题、跳转
     */
    public static class TkPoster extends MCabinetActBean.CabinetAct {
    }
}
