/*
 * Two-phase presenter setup: init prepares state, then start begins loading.
 */
package com.bridenor.shoppingguide.page.detail.presenter;

public interface ShareLifecycle {

    void init();

    void start(int screenWidth);

}
