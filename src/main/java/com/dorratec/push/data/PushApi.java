package com.dorratec.push.data;

import com.dorratec.net.BaseEntity;
import com.dorratec.net.RetrofitService;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * The service is built once, when the interface is first initialised, and then shared by every
 * caller.
 */
interface PushApi {
    PushApi service = RetrofitService.create(PushApi.class);

    /**
     * @param deviceId deviceId
     * @param deviceType 设备型号
     * @param userId 用户Id
     * @param lang 语言
     */
    @FormUrlEncoded
    @POST("push_install")
    Call<BaseEntity> bindDeviceId(@Field("device_id") String deviceId, @Field("device_model") String deviceType, @Field("user_id") String userId, @Field("lang") String lang);
}
