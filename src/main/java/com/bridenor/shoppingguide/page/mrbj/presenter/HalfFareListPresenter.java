/*
 * Contract for one round's list: floating button by position, list setup, and loading.
 */
package com.bridenor.shoppingguide.page.mrbj.presenter;

public interface HalfFareListPresenter {

    void setPosition(int position);

    void initAdapter();

    void loadData(int type);

}
