/*
 * Declares a single Retrofit form POST that reports an app usage interval tagged with user id,
 * platform and production. It uses one proxy, built at interface initialization and reachable as
 * api or INSTANCE.
 */
package com.dorratec.accountcore.data.api;

import com.dorratec.net.BaseEntity;
import com.dorratec.net.RetrofitService;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface AppStateLogApi {
    AppStateLogApi api = RetrofitService.create(AppStateLogApi.class);
    /** The same service under the name that other callers read. */
    AppStateLogApi INSTANCE = api;

    /**
     * startAt and endAt go out as plain strings in whatever format the caller supplies, and a null
     * one is left out of the form.
     */
    @POST("app/add_usage_log")
    @FormUrlEncoded
    Call<BaseEntity> addAppStateLog(@Field("userId") int userId,
                                    @Field("startAt") String startAt,
                                    @Field("endAt") String endAt,
                                    @Field("platform") String platform,
                                    @Field("production") String production);
}
