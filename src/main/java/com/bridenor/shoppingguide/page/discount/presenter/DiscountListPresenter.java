/*
 * Contract for one discount column's list: visibility, float-button position, list setup and
 * loading.
 */
package com.bridenor.shoppingguide.page.discount.presenter;

public interface DiscountListPresenter {

    void setVisible(boolean visible);

    void updatePosition(int position);

    void initAdapter();

    void loadData(int type);

}
