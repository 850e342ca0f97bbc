package com.bridenor.shoppingguide.network;

import com.bridenor.shoppingguide.model.response.ResponseAppUpdate;
import com.bridenor.shoppingguide.page.index.category.bean.ResponseCategoryProNew;
import com.bridenor.shoppingguide.page.index.home.bean.ResponseHomeCategoryGoods;
import com.bridenor.shoppingguide.page.index.home.bean.ResponseHomeIndexConfig;
import com.bridenor.shoppingguide.page.index.home.bean.ResponseHomeTabList;
import com.bridenor.shoppingguide.page.index.personal.bean.ResponsePersonalTkConfigActivity;
import com.bridenor.shoppingguide.page.point.bean.ResponsePointInfo;

import java.util.Map;

import io.reactivex.Observable;
import retrofit2.http.GET;
import retrofit2.http.QueryMap;

/**
 * 接口定义：路径都是"/"，接口路由在参数 r 中
 */
public interface ApiService {

    @GET("/")
    Observable<ResponseCategoryProNew> getCategoryList(@QueryMap Map<String, String> params);

    @GET("/")
    Observable<ResponsePointInfo> getPointInfo(@QueryMap Map<String, String> params);

    @GET("/")
    Observable<ResponsePersonalTkConfigActivity> getCenterActivities(@QueryMap Map<String, String> params);

    @GET("/")
    Observable<ResponseAppUpdate> getAppUpdate(@QueryMap Map<String, String> params);

    @GET("/")
    Observable<ResponseHomeIndexConfig> getHomeIndexConfig(@QueryMap Map<String, String> params);

    @GET("/")
    Observable<ResponseHomeTabList> getHomeTabList(@QueryMap Map<String, String> params);

    @GET("/")
    Observable<ResponseHomeCategoryGoods> getHomeCategoryGoods(@QueryMap Map<String, String> params);
}
