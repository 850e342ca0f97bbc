/*
 * Presenter contract with a single entry point, loadData(), which the implementation also calls
 * again to retry.
 */
package com.bridenor.shoppingguide.page.discount.presenter;

public interface DiscountActivityPresenter {

    void loadData();

}
