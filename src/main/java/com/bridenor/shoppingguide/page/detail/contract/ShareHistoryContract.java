/*
 * Declares the view side of the share statistics and history screen. A presenter can show loading
 * text, hand over the statistics and the history list, show a message or an error, and compose its
 * requests with the view's lifecycle transformer so they end with the screen.
 */
package com.bridenor.shoppingguide.page.detail.contract;

import com.dtk.lib_base.entity.ShareGoodsStatitasRespionse;
import com.dtk.lib_base.entity.ShareHistoryListResponse;

import io.reactivex.ObservableTransformer;

/**
 * 分享统计与分享记录
 */
public interface ShareHistoryContract {

    interface ShareHistoryView {
        void showLoading(String message);

        /**
         * 请求随界面生命周期结束
         */
        <T> ObservableTransformer<T, T> getLifecycleProvider();

        void showStatistics(ShareGoodsStatitasRespionse statistics);

        void showHistory(ShareHistoryListResponse history);

        void showMessage(String message);

        void showError(Throwable throwable);
    }
}
