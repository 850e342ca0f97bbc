/*
 * Contract for the brand page presenter; start loads the tabs.
 */
package com.bridenor.shoppingguide.page.brand.presenter;

public interface BrandActivityPresenter {

    void start();
}
