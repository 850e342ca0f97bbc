package com.bridenor.shoppingguide.page.detail.presenter;

import android.content.Context;

import com.bridenor.shoppingguide.constant.ApiCode;
import com.bridenor.shoppingguide.page.detail.contract.ShareTextContract;
import com.bridenor.shoppingguide.page.detail.model.ShareTextModel;
import com.dtk.lib_base.entity.BaseResult;
import com.dtk.lib_base.mvp.BasePresenter;

/**
 * Loads the share template text, and on ApiCode.SUCCESS passes the data string to the view. Other
 * statuses show the server message, and errors are passed to showError.
 */
public class ShareTextPresenter extends BasePresenter<ShareTextContract.ShareTextView> {

    private ShareTextModel model = new ShareTextModel();

    public void loadShareText(Context context) {
        if (isViewAttached()) {
            getView().showLoading("");
            model.loadShareText(context).a(getView().getLifecycleProvider()).a(new d.a.d.f_2<BaseResult<String>>() {
                @Override
                public void a(BaseResult<String> result) throws Exception {
                    if (result.getStatus() == ApiCode.SUCCESS) {
                        getView().showShareText(result.getData());
                    } else {
                        getView().showMessage(result.getMsg());
                    }
                }
            }, new d.a.d.f_2<Throwable>() {
                @Override
                public void a(Throwable throwable) throws Exception {
                    getView().showError(throwable);
                }
            });
        }
    }

}
