/*
 * View side of the share-text template screen. A presenter shows loading, delivers the template
 * text, and reports messages or errors, composing its requests with getLifecycleProvider().
 */
package com.bridenor.shoppingguide.page.detail.contract;

import io.reactivex.ObservableTransformer;

/**
 * 分享文案模板
 */
public interface ShareTextContract {

    interface ShareTextView {
        void showLoading(String message);

        /**
         * 请求随界面生命周期结束
         */
        <T> ObservableTransformer<T, T> getLifecycleProvider();

        void showShareText(String text);

        void showMessage(String message);

        void showError(Throwable throwable);
    }
}
