/*
 * Declares the app-level endpoints that upload production info as JSON, fetch splash content by
 * language, report a phone model with its camera details, and ask whether a phone brand and model
 * are supported. The proxy is created once and shared.
 */
package com.dorratec.zyplay.app.api;

import com.dorratec.net.BaseEntity;
import com.dorratec.net.RetrofitService;
import com.dorratec.zyplay.app.api.entity.AppProductionList;
import com.dorratec.zyplay.app.api.entity.PhoneInfoEntity;
import com.dorratec.zyplay.app.api.entity.SplashEntity;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface ZyPlayApi {

    ZyPlayApi zyPlayService = RetrofitService.create(ZyPlayApi.class);
    /** The same proxy under the name its callers use. */
    ZyPlayApi INSTANCE = zyPlayService;

    /**
     * The AppProductionList object is serialized by the configured Retrofit converter to form the
     * body, and the header marks that body as JSON.
     */
    @Headers({
            "content-type:application/json"
    })
    @POST("add_app_production_info")
    Call<BaseEntity> addAppProductionInfo(@Body AppProductionList data);

    @GET("app/splash_ad")
    Call<SplashEntity> getSplashContents(@Query("lang") String lang);

    /**
     * Form-encoded. The five strings are positional, and any null one is left out of the body.
     */
    @FormUrlEncoded
    @POST("app/upload_model_feedback")
    Call<BaseEntity> uploadModelFeedback(@Field("phoneId") String phoneId,
                                         @Field("retailBranding") String retailBranding,
                                         @Field("model") String model,
                                         @Field("marketingName") String marketingName,
                                         @Field("camera") String camera);

    /**
     * Brand and model are sent as retailBranding and model. The reply parses into PhoneInfoEntity,
     * whose brand field is filled from the same retailBranding key.
     */
    @GET("app/check_mobile_support")
    Call<PhoneInfoEntity> checkMobileSupport(@Query("retailBranding") String retailBranding, @Query("model") String model);

}
