/*
 * Builds the two share requests, the statistics request and the paged history request, and keeps a
 * list of strings for the history page. Each loader puts its route under the key r, adds its own
 * parameters and passes the map with the Context to ParamsUtil.buildParams. It then returns an
 * Observable that runs the call on the io scheduler and delivers results on the Android main
 * thread.
 */
package com.bridenor.shoppingguide.page.detail.model;

import android.content.Context;

import com.bridenor.shoppingguide.network.ApiClient;
import com.dtk.lib_base.entity.BaseResult;
import com.dtk.lib_base.entity.ShareGoodsStatitasRespionse;
import com.dtk.lib_base.entity.ShareHistoryListResponse;
import com.dtk.lib_net.util.ParamsUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 分享统计 share/share-statistics 与分享记录 share/share-history
 */
public class ShareHistoryModel {

    /**
     * Created once and never replaced, so getShareList() returns the same mutable list every time;
     * callers that add to it change what the page sees.
     */
    private List<String> shareList = new ArrayList<>();

    /**
     * 分享记录页显示的列表
     */
    public List<String> getShareList() {
        return shareList;
    }

    public Observable<BaseResult<ShareGoodsStatitasRespionse>> loadShareStatistics(Context context) {
        Map<String, String> params = new HashMap<>();
        params.put("r", "share/share-statistics");
        // subscribeOn moves the call to io threads, and observeOn makes results arrive on the main
        // thread, so subscribers can touch views directly.
        return ApiClient.create("http://mapi.goods.example/").getShareStatistics(ParamsUtil.buildParams(params, context))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<BaseResult<ShareHistoryListResponse>> loadShareHistory(Context context, String type, String id, int pager) {
        Map<String, String> params = new HashMap<>();
        params.put("r", "share/share-history");
        params.put("type", type);
        params.put("id", id);
        // page is sent as text, so pager 2 becomes "2". type and id are put as given, so a null
        // value goes into the map as null.
        params.put("page", "" + pager);
        return ApiClient.create("http://mapi.goods.example/").getShareHistory(ParamsUtil.buildParams(params, context))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
