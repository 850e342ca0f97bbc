package com.bridenor.shoppingguide.page.index.home.presenter;

/**
 * 首页分类页的Presenter
 */
public interface HomeCategoryPresenterApi {

    /**
     * 按列表最后可见的位置显示浮动按钮（计数 / 回到顶部）
     */
    void updateBackToTop(int position);

    /**
     * Sets up the adapter and scroll paging; call before loadGoodsList.
     */
    void initListView();

    void initOrderView();

    /**
     * @param loadType 70002 首次加载，70001 下拉刷新
     */
    void loadGoodsList(int loadType);
}
