package com.bridenor.shoppingguide.page.detail.presenter;

/**
 * Share page actions used by a view.
 */
public interface ShareContract {

    void loadData();

    void copyText();

    void savePicture();

    void share();

    void showError();

}
