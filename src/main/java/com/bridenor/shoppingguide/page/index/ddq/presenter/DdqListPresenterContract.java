package com.bridenor.shoppingguide.page.index.ddq.presenter;

/**
 * 咚咚抢 一轮商品列表的数据请求者
 */
public interface DdqListPresenterContract {

    /**
     * 浮动按钮显示 当前位置/总数
     *
     * @param position 最后一个可见项的位置
     */
    void setCurrentPosition(int position);

    /**
     * Must run before requestData, which fills the adapter created here.
     */
    void initList();

    /**
     * @param type 70004 首次加载（显示加载中），70001 下拉刷新
     */
    void requestData(int type);
}
