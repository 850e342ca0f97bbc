/*
 * Retrofit endpoint declarations that ApiClient turns into a live service for a given base URL.
 * Nearly every method targets the root path, and the server action is chosen by the r entry and
 * other values in the caller's map, not by the method itself. GET methods send the map as query
 * parameters, FormUrlEncoded POSTs send it as body fields and Multipart POSTs send it as parts.
 * Each method returns a cold Observable: the request is made on subscription, repeated for every
 * new subscriber, and yields one parsed reply or an error.
 */
package com.bridenor.shoppingguide.network;

import com.bridenor.shoppingguide.model.RushBuyRoundBean;
import com.bridenor.shoppingguide.model.helper.InvitationBean;
import com.bridenor.shoppingguide.page.discount.bean.DiscountTabBean;
import com.bridenor.shoppingguide.model.response.ResponseAdPopularize;
import com.bridenor.shoppingguide.model.response.ResponseAppUpdate;
import com.bridenor.shoppingguide.model.response.ResponseMessage;
import com.bridenor.shoppingguide.model.response.ResponseSearchProDialog;
import com.bridenor.shoppingguide.page.index.aindex.bean.ResponsePageConfig;
import com.bridenor.shoppingguide.model.response.ResponseCommonData;
import com.bridenor.shoppingguide.model.response.ResponseTodayTotalUpdateData;
import com.bridenor.shoppingguide.page.favorite.bean.CollectGoodsBean;
import com.bridenor.shoppingguide.page.index.category.bean.ResponseCategoryProNew;
import com.bridenor.shoppingguide.page.index.home.bean.ResponseHomeModuleList;
import com.bridenor.shoppingguide.page.index.home.bean.ResponseHomeModuleListDetail;
import com.bridenor.shoppingguide.page.index.home.bean.ResponseHomePickGoodsList;
import com.bridenor.shoppingguide.page.index.home.bean.HomeIndexConfigBean;
import com.bridenor.shoppingguide.page.index.home.bean.HomeTabBean;
import com.bridenor.shoppingguide.page.index.nine.bean.NineIndexBean;
import com.bridenor.shoppingguide.page.index.personal.bean.ResponsePersonalTkConfigActivity;
import com.bridenor.shoppingguide.page.detail.bean.ResponseGoodsDetailNew;
import com.bridenor.shoppingguide.page.detail.bean.ResponseGoodsDetailPic;
import com.bridenor.shoppingguide.page.detail.bean.ResponseGoodsDetailShare;
import com.bridenor.shoppingguide.page.detail.bean.ResponseGoodsPointNo;
import com.bridenor.shoppingguide.page.detail.bean.ResponseGoodsRecommendHot;
import com.bridenor.shoppingguide.page.detail.bean.StoreGoodsBean;
import com.bridenor.shoppingguide.page.personal.register.bean.ResponseUserCenter;
import com.bridenor.shoppingguide.page.point.bean.ResponsePointInfo;
import com.bridenor.shoppingguide.page.point.bean.PointDetailTypeBean;
import com.bridenor.shoppingguide.page.point.bean.PointStoreGoodsBean;
import com.bridenor.shoppingguide.page.point.bean.PointWithdrawRecordBean;
import com.bridenor.shoppingguide.ui.widget.dialog.global.bean.ResponseGlobalDialog;
import com.bridenor.shoppingguide.page.brand.bean.BrandBean;
import com.bridenor.shoppingguide.page.brand.bean.BrandDetailData;
import com.bridenor.shoppingguide.page.brand.bean.BrandTabData;
import com.dtk.lib_base.entity.BaseResult;
import com.dtk.lib_base.entity.ShareGoodsStatitasRespionse;
import com.dtk.lib_base.entity.ShareHistoryListResponse;

import java.util.List;
import java.util.Map;

import io.reactivex.Observable;
import okhttp3.RequestBody;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PartMap;
import retrofit2.http.QueryMap;

/**
 * 接口定义：路径都是"/"，接口路由在参数 r 中
 */
public interface ApiService {

    /**
     * A leading slash resolves against the host root, so any path in the base URL is dropped.
     * Retrofit throws IllegalArgumentException for a null key or value in a QueryMap.
     */
    @GET("/")
    Observable<ResponseCategoryProNew> getCategoryList(@QueryMap Map<String, String> params);

    @GET("/")
    Observable<ResponsePointInfo> getPointInfo(@QueryMap Map<String, String> params);

    /**
     * The type argument of BaseResult tells Gson what to build for the payload; here each list
     * element becomes a PointStoreGoodsBean.
     */
    @GET("/")
    Observable<BaseResult<List<PointStoreGoodsBean>>> getPointStoreGoods(@QueryMap Map<String, String> params);

    @GET("/")
    Observable<BaseResult<List<PointWithdrawRecordBean>>> getPointWithdrawRecords(@QueryMap Map<String, String> params);

    @GET("/")
    Observable<BaseResult<List<PointDetailTypeBean>>> getPointDetailTypes(@QueryMap Map<String, String> params);

    @GET("/")
    Observable<ResponsePersonalTkConfigActivity> getCenterActivities(@QueryMap Map<String, String> params);

    /**
     * Same request shape as its neighbours; only the reply class differs, and Gson parses the body
     * straight into its status and data fields.
     */
    @GET("/")
    Observable<ResponseAppUpdate> getAppUpdate(@QueryMap Map<String, String> params);

    @GET("/")
    Observable<BaseResult<HomeIndexConfigBean>> getHomeIndexConfig(@QueryMap Map<String, String> params);

    @GET("/")
    Observable<BaseResult<List<HomeTabBean>>> getHomeTabList(@QueryMap Map<String, String> params);

    /**
     * Several goods endpoints share this reply type, so only the route in the map tells them
     * apart.
     */
    @GET("/")
    Observable<BaseResult<List<StoreGoodsBean>>> getHomeCategoryGoods(@QueryMap Map<String, String> params);

    @GET("/")
    Observable<ResponseGoodsDetailNew> getGoodsDetail(@QueryMap Map<String, String> params);

    /**
     * 商品积分：这个接口没有 r 参数，以路径区分
     */
    @GET("goods-point")
    Observable<ResponseGoodsPointNo> getGoodsPoint(@QueryMap Map<String, String> params);

    @GET("/")
    Observable<ResponseGoodsDetailPic> getDetailPics(@QueryMap Map<String, String> params);

    @GET("/")
    Observable<ResponseGoodsRecommendHot> getRecommendHot(@QueryMap Map<String, String> params);

    /**
     * Multipart POST: each map entry becomes a form-data part named by its key, so callers must
     * wrap every value, plain strings included, in a RequestBody.
     */
    @Multipart
    @POST("/")
    Observable<ResponseUserCenter> postCenter(@PartMap Map<String, RequestBody> params);

    @GET("/")
    Observable<ResponseGoodsDetailShare> getGoodsKouling(@QueryMap Map<String, String> params);

    @GET("/")
    Observable<BaseResult<List<StoreGoodsBean>>> getStoreGoodsList(@QueryMap Map<String, String> params);

    /**
     * The payload is read as a plain JSON string; an object or array there makes Gson fail and the
     * Observable emits an error instead.
     */
    @GET("/")
    Observable<BaseResult<String>> getShareText(@QueryMap Map<String, String> params);

    @GET("/")
    Observable<BaseResult<ShareGoodsStatitasRespionse>> getShareStatistics(@QueryMap Map<String, String> params);

    @GET("/")
    Observable<BaseResult<ShareHistoryListResponse>> getShareHistory(@QueryMap Map<String, String> params);

    @GET("/")
    Observable<BaseResult<List<RushBuyRoundBean>>> getRushBuyRounds(@QueryMap Map<String, String> params);

    @GET("/")
    Observable<BaseResult<List<StoreGoodsBean>>> getRushBuyGoods(@QueryMap Map<String, String> params);

    @GET("/")
    Observable<BaseResult<NineIndexBean>> getNineIndex(@QueryMap Map<String, String> params);

    @GET("/")
    Observable<BaseResult<List<StoreGoodsBean>>> getNineGoodsList(@QueryMap Map<String, String> params);

    @GET("/")
    Observable<BaseResult<List<DiscountTabBean>>> getDiscountTabs(@QueryMap Map<String, String> params);

    @GET("/")
    Observable<BaseResult<List<CollectGoodsBean>>> getCollectList(@QueryMap Map<String, String> params);

    /**
     * Also multipart. Its reply class declares only the data list, so Gson ignores any other
     * top-level field in the body.
     */
    @Multipart
    @POST("/")
    Observable<ResponseMessage> postUserVisit(@PartMap Map<String, RequestBody> params);

    /**
     * Form POST: the map is URL-encoded into the request body as key=value pairs rather than added
     * to the query.
     */
    @FormUrlEncoded
    @POST("/")
    Observable<ResponsePageConfig> postModules(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("/")
    Observable<ResponseAdPopularize> postRecommendPop(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("/")
    Observable<ResponseGlobalDialog> postTimingPop(@FieldMap Map<String, String> params);

    /**
     * Module list, module detail and picked goods each parse into their own reply class.
     */
    @GET("/")
    Observable<ResponseHomeModuleList> getModuleList(@QueryMap Map<String, String> params);

    @GET("/")
    Observable<ResponseHomeModuleListDetail> getModuleDetail(@QueryMap Map<String, String> params);

    @GET("/")
    Observable<ResponseHomePickGoodsList> getGoodsList(@QueryMap Map<String, String> params);

    /**
     * The reply class is a BaseResult subclass, so callers get the usual envelope with
     * ResponseCommonData.DataBean as its data.
     */
    @GET("/")
    Observable<ResponseCommonData> getAppInitConfig(@QueryMap Map<String, String> params);

    /**
     * Besides the envelope, this reply carries a top-level server_time.
     */
    @GET("/")
    Observable<ResponseTodayTotalUpdateData> getTodayUpdate(@QueryMap Map<String, String> params);

    /**
     * Brand endpoints: a tab list with a top picture, a brand list, and one brand's detail with
     * its goods.
     */
    @GET("/")
    Observable<BaseResult<BrandTabData>> getBrandTabs(@QueryMap Map<String, String> params);

    @GET("/")
    Observable<BaseResult<List<BrandBean>>> getBrandList(@QueryMap Map<String, String> params);

    @GET("/")
    Observable<BaseResult<BrandDetailData>> getBrandDetail(@QueryMap Map<String, String> params);

    /**
     * 登录：返回首次登录的邀请奖励状态
     */
    @FormUrlEncoded
    @POST("/")
    Observable<BaseResult<InvitationBean>> postLogin(@FieldMap Map<String, String> params);

    /**
     * 参数值已由 ParamsUtil.encode 编码
     */
    @GET("/")
    Observable<ResponseSearchProDialog> getSearchProDialog(@QueryMap(encoded = true) Map<String, String> params);

    /**
     * The sign-in payload is read as a plain string.
     */
    @FormUrlEncoded
    @POST("/")
    Observable<BaseResult<String>> postSignIn(@FieldMap Map<String, String> params);
}
