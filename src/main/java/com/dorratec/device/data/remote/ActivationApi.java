/*
 * Declares the Retrofit endpoints for device activation: reporting an activation result, fetching
 * an activation code and checking a serial number's activation state. Callers go through the
 * shared api proxy; the report call returns an RxJava Observable, and the other two return
 * Retrofit Calls that the caller must execute or enqueue.
 */
package com.dorratec.device.data.remote;

import com.dorratec.device.data.remote.entity.ActivationEntity;
import com.dorratec.device.data.remote.entity.FreeLoginData;
import com.dorratec.net.BaseEntity;
import com.dorratec.net.RetrofitService;

import io.reactivex.Observable;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface ActivationApi {
    String serviceName = "service";
    /**
     * Evaluates to "base_url:service", so changing serviceName changes this key too.
     */
    String baseUrlKey = "base_url:" + serviceName;
    /**
     * Interface fields are implicitly static and final, so this proxy is created once, when the
     * interface is first initialised.
     */
    ActivationApi api = RetrofitService.create(ActivationApi.class);

    /**
     * Sent as a form-encoded body, so each parameter becomes a name=value field; isVisitor and
     * unreport_log go as plain ints.
     */
    @FormUrlEncoded
    @POST("add_app_device_activation_info")
    Observable<BaseEntity> sendActivationCode(
            @Field("userId") int userId,
            @Field("account") String account,
            @Field("serialNum") String sn,
            @Field("deviceModel") int deviceModel,
            @Field("deviceName") String deviceName,
            @Field("appVersion") String appVersion,
            @Field("longitude") String longitude,
            @Field("latitude") String latitude,
            @Field("activeCode") String activeCode,
            @Field("activeAt") String activeAt,
            @Field("activeStatus") String activeStatus,
            @Field("isVisitor") int isVisitor,
            @Field("ex") String exception,
            @Field("unreport_log") int unreportLog
    );

    @GET("get_device_activation_code")
    Call<ActivationEntity> getActivationCode(
            @Query("userId") int userId,
            @Query("deviceModel") int deviceModel,
            @Query("deviceName") String deviceName,
            @Query("serialNum") String sn,
            @Query("longitude") String longitude,
            @Query("latitude") String latitude
    );

    @GET("device/active/check")
    Call<FreeLoginData> checkNoLoginState(
            @Query("sn") String sn
    );

}
