/*
 * Contract between a list page and its presenter: report the scroll position, prepare the views,
 * then load data by request type.
 */
package com.bridenor.shoppingguide.page.rank.presenter;

public interface ListPresenter {

    void setPosition(int position);

    void prepare();

    void loadData(int type);

}
