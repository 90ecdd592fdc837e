/*
 * Declares the Retrofit endpoints the app calls: ads and banners fetched with GET, device coupons
 * and coupon use posted as form fields, a device record posted as a raw request body, and news
 * lists or details fetched from an address the caller supplies. Each method returns an unstarted
 * Call that callers enqueue or execute.
 */
package com.bellerel.Api;

import com.bellerel.adds.AddsResponse;
import com.bellerel.coupons.CouponsResponse;
import com.bellerel.news.NewsResponse;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Url;

public interface ApiInterface {
    String BASE_URL = "http://203.0.113.10/api/v1/";
    String GET_ADDS = "getadds";
    String GET_BANNERS = "getbanner";
    String DEVICE_COUPONS = "getdevicecoupons";
    String APPLY_COUPON = "applycoupons";
    String GET_NEWS = "getnews";

    /**
     * Each annotation joins BASE_URL with an endpoint name, so Retrofit gets a full absolute URL
     * instead of a path relative to the client's base.
     */
    @GET(BASE_URL + GET_ADDS)
    Call<AddsResponse> getAdds();

    @GET(BASE_URL + GET_BANNERS)
    Call<AddsResponse> getBanners();

    @FormUrlEncoded
    @POST(BASE_URL + DEVICE_COUPONS)
    Call<CouponsResponse> getDeviceCoupons(@Field("device_id") String deviceId);

    @POST (BASE_URL + "devicescrt")
    Call<ResponseBody> deviceDataInsert(@Body RequestBody body);

    @FormUrlEncoded
    @POST (BASE_URL + APPLY_COUPON)
    Call<ResponseBody> applyCoupon(@Field("device_id") String deviceId,
                                                  @Field("coupon_code") String couponCode,
                                                  @Field("coupon_id") String coupon_id);

    @GET
    Call<NewsResponse> getNews(@Url String url);

    @GET
    Call<NewsResponse> getNewsDetails(@Url String url);


}
