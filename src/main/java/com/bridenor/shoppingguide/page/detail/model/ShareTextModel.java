/*
 * Requests the share-text template. It builds a parameter map holding only the route, passes it
 * with the Context to ParamsUtil.buildParams, and returns an Observable of BaseResult<String>.
 * That Observable runs on the io scheduler and emits on the Android main thread.
 */
package com.bridenor.shoppingguide.page.detail.model;

import android.content.Context;

import com.bridenor.shoppingguide.network.ApiClient;
import com.dtk.lib_base.entity.BaseResult;
import com.dtk.lib_net.util.ParamsUtil;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 分享文案模板 share/share-text
 */
public class ShareTextModel {

    public Observable<BaseResult<String>> loadShareText(Context context) {
        Map<String, String> params = new HashMap<>();
        params.put("r", "share/share-text");
        return ApiClient.create("http://mapi.goods.example/").getShareText(ParamsUtil.buildParams(params, context))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
