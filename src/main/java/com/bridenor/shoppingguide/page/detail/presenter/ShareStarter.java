/*
 * Same two-step contract: init first, then start with a screen width.
 */
package com.bridenor.shoppingguide.page.detail.presenter;

public interface ShareStarter {

    void init();

    void start(int screenWidth);

}
