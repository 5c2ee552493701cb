/*
 * Declares Retrofit endpoints for firmware lookup, a network ping, uploading production records
 * and checking device use, each returned as a Call through one shared proxy.
 */
package com.dorratec.device.data.remote;

import com.dorratec.zyplay.app.api.entity.AppProductionList;
import com.dorratec.zyplay.app.api.entity.FirmwareEntity;
import com.dorratec.net.BaseEntity;
import com.dorratec.net.RetrofitService;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface DeviceApi {
    DeviceApi api = RetrofitService.create(DeviceApi.class);

    /** The same proxy under the name the firmware screen uses. */
    DeviceApi INSTANCE = api;

    @GET("firmware_update")
    Call<FirmwareEntity> getFirmwareInfo(
            @Query("code") int deviceMode,
            @Query("version") String version,
            @Query("lang") String lang
    );

    @GET("ping")
    Call<BaseEntity> pingNetwork();

    @Headers({"content-type:application/json"})
    @POST("add_app_production_info")
    Call<BaseEntity> addAppProductionInfo(@Body AppProductionList appProductionList);

    /**
     * userId is sent as a String here, unlike the int userId of the activation endpoints, and the
     * token travels as a query parameter.
     */
    @GET("device/use/check")
    Call<BaseEntity> checkDeviceUse(
            @Query("sn") String sn,
            @Query("longitude") String longitude,
            @Query("latitude") String latitude,
            @Query("userId") String uid,
            @Query("token")String token
    );

}
