/*
 * Fetches the share text through ShareTextModel and shows it in the attached view. The load is
 * skipped when no view is attached. Otherwise loading is shown and the view's lifecycle
 * transformer is applied. A success status then passes the string to showShareText, any other
 * status shows the server's message, and a stream error goes to showError.
 */
package com.bridenor.shoppingguide.page.detail.presenter;

import android.content.Context;

import com.bridenor.shoppingguide.constant.ApiCode;
import com.bridenor.shoppingguide.page.detail.contract.ShareTextContract;
import com.bridenor.shoppingguide.page.detail.model.ShareTextModel;
import com.dtk.lib_base.entity.BaseResult;
import com.dtk.lib_base.mvp.BasePresenter;

import io.reactivex.functions.Consumer;

public class ShareTextPresenter extends BasePresenter<ShareTextContract.ShareTextView> {

    private ShareTextModel model = new ShareTextModel();

    public void loadShareText(Context context) {
        if (isViewAttached()) {
            getView().showLoading("");
            model.loadShareText(context).compose(getView().getLifecycleProvider()).subscribe(new Consumer<BaseResult<String>>() {
                @Override
                public void accept(BaseResult<String> result) throws Exception {
                    if (result.getStatus() == ApiCode.SUCCESS) {
                        getView().showShareText(result.getData());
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
