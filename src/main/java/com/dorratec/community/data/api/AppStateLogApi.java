/*
 * Sends one usage record as a form-encoded POST through a proxy built once from RetrofitService: a
 * user id, start and end times, and platform and production labels.
 */
package com.dorratec.community.data.api;

import com.dorratec.net.BaseEntity;
import com.dorratec.net.RetrofitService;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface AppStateLogApi {
    AppStateLogApi appStateLogApi = RetrofitService.create(AppStateLogApi.class);

    @FormUrlEncoded
    @POST("app/add_usage_log")
    Call<BaseEntity> addAppStateLog(@Field("userId") int userId, @Field("startAt") String startAt, @Field("endAt") String endAt,
                                    @Field("platform") String platform, @Field("production") String production);
}
