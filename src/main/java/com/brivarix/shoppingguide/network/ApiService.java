/*
 * Retrofit interface in which every method is a GET on api.php, with the whole query passed as a
 * map, usually built by RequestParamUtil.buildParams with "r" naming the route. Most answers are
 * wrapped in BaseResponse, so ApiClient.request can check the status and unwrap the data.
 */
package com.brivarix.shoppingguide.network;

import com.brivarix.shoppingguide.model.AppVersionBean;
import com.brivarix.shoppingguide.model.GoodsBean;
import com.brivarix.shoppingguide.model.RushBuyRoundBean;
import com.brivarix.shoppingguide.model.db.Today_Classify;
import com.brivarix.shoppingguide.model.response.BaseResponse;
import com.brivarix.shoppingguide.model.response.ResponseHalfFare;

import java.util.List;
import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.QueryMap;
import rx.Observable;

/**
 * The app's API: GET requests on api.php whose query parameter "r" names the route.
 */
public interface ApiService {

    /**
     * Answers with ResponseHalfFare rather than BaseResponse, so ApiClient.request, which takes
     * BaseResponse observables, cannot be used with it, and the caller checks the status itself.
     */
    @GET("api.php")
    Observable<ResponseHalfFare> getHalfFareGoods(@QueryMap Map<String, String> params);

    @GET("api.php")
    Observable<BaseResponse<List<GoodsBean>>> getGoodsList(@QueryMap Map<String, String> params);

    @GET("api.php")
    Observable<BaseResponse<List<RushBuyRoundBean>>> getRushRounds(@QueryMap Map<String, String> params);

    /**
     * A list of entries, each its name and values (tabs, categories, head entrances).
     */
    @GET("api.php")
    Observable<BaseResponse<List<Map<String, String>>>> getEntries(@QueryMap Map<String, String> params);

    /**
     * Serves hot, category and related words alike; the route in the query decides which list
     * comes back.
     */
    @GET("api.php")
    Observable<BaseResponse<List<String>>> getSearchWords(@QueryMap Map<String, String> params);

    @GET("api.php")
    Observable<BaseResponse<AppVersionBean>> getAppVersion(@QueryMap Map<String, String> params);

    @GET("api.php")
    Observable<BaseResponse<Map<String, String>>> getTodayInfo(@QueryMap Map<String, String> params);

    @GET("api.php")
    Observable<BaseResponse<List<Today_Classify>>> getTodayClassify(@QueryMap Map<String, String> params);
}
