/*
 * Loads share statistics and share history through ShareHistoryModel and passes each result to the
 * attached view. Each load runs only while a view is attached, shows loading first, and applies
 * the view's lifecycle transformer before subscribing. A success status passes the data to the
 * view, any other status shows the server's message, and a stream error goes to showError.
 */
package com.bridenor.shoppingguide.page.detail.presenter;

import android.content.Context;

import com.bridenor.shoppingguide.constant.ApiCode;
import com.bridenor.shoppingguide.page.detail.contract.ShareHistoryContract;
import com.bridenor.shoppingguide.page.detail.model.ShareHistoryModel;
import com.bridenor.shoppingguide.page.detail.util.ShareTextUtil;
import com.dtk.lib_base.entity.BaseResult;
import com.dtk.lib_base.entity.ShareGoodsStatitasRespionse;
import com.dtk.lib_base.entity.ShareHistoryListResponse;
import com.dtk.lib_base.mvp.BasePresenter;

import io.reactivex.functions.Consumer;

import java.util.List;

public class ShareHistoryPresenter extends BasePresenter<ShareHistoryContract.ShareHistoryView> {

    private ShareHistoryModel model = new ShareHistoryModel();

    /**
     * Delegates to ShareTextUtil; the presenter adds no processing of its own.
     */
    public String convertText(String text) {
        return ShareTextUtil.convertText(text);
    }

    /**
     * Returned straight from the model on each call.
     */
    public List<String> getShareList(){
        return model.getShareList();
    }

    public void loadShareStatistics(Context context) {
        // With no view attached nothing happens, not even the loading indicator.
        if (isViewAttached()) {
            getView().showLoading("");
            model.loadShareStatistics(context).compose(getView().getLifecycleProvider()).subscribe(new Consumer<BaseResult<ShareGoodsStatitasRespionse>>() {
                @Override
                public void accept(BaseResult<ShareGoodsStatitasRespionse> result) throws Exception {
                    if (result.getStatus() == ApiCode.SUCCESS) {
                        getView().showStatistics(result.getData());
                    } else {
                        getView().showMessage(result.getMsg());
                    }
                }
            }, new Consumer<Throwable>() {
                @Override
                public void accept(Throwable throwable) throws Exception {
                    getView().showError(throwable);
                }
            });
        }
    }

    /**
     * type, id and pager go unchanged to the model; the presenter keeps no paging state, so the
     * caller tracks the page number.
     */
    public void loadShareHistory(Context context, String type, String id, int pager) {
        if (isViewAttached()) {
            getView().showLoading("");
            model.loadShareHistory(context, type, id, pager).compose(getView().getLifecycleProvider()).subscribe(new Consumer<BaseResult<ShareHistoryListResponse>>() {
                @Override
                public void accept(BaseResult<ShareHistoryListResponse> result) throws Exception {
                    if (result.getStatus() == ApiCode.SUCCESS) {
                        getView().showHistory(result.getData());
                    } else {
                        getView().showMessage(result.getMsg());
                    }
                }
            }, new Consumer<Throwable>() {
                @Override
                public void accept(Throwable throwable) throws Exception {
                    getView().showError(throwable);
                }
            });
        }
    }
}
