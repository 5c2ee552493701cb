/*
 * Declares the HTTP endpoints the app calls for device activation, binding and unbinding,
 * bound-device lookups, app version and forced-update checks, firmware queries, product
 * information and uploads of device info. Retrofit builds one proxy from the interface in
 * appService, and the other constant fields point to that same object. Each method only returns a
 * Call. No request is sent until the caller executes or enqueues it, and the response body is then
 * converted into the declared entity type.
 */
package com.dorratec.zyplay.app.api;

import com.dorratec.net.BaseEntity;
import com.dorratec.net.RetrofitService;
import com.dorratec.device.data.remote.entity.ActivationEntity;
import com.dorratec.zyplay.app.api.entity.FirmwareEntity;
import com.dorratec.zyplay.app.api.entity.FirmwareInfoEntiry;
import com.dorratec.zyplay.app.api.entity.FirmwareUpdateEntity;
import com.dorratec.zyplay.app.api.entity.ProduceSupportEntity;
import com.dorratec.zyplay.app.api.entity.ProductInfoEntity;
import com.dorratec.zyplay.app.api.entity.VersionInfoEntity;
import com.dorratec.zyplay.app.api.entity.VisitorEntity;
import com.dorratec.zyplay.app.me.mydevice.data.BindDeviceInfoEntity;
import com.dorratec.zyplay.app.me.mydevice.data.BindDeviceInfoList;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface AppApi {

    /**
     * Interface fields are implicitly static and final, so the proxy is created once, when the
     * interface is first initialized, and every caller shares it afterwards.
     */
    public static AppApi appService = RetrofitService.create(AppApi.class);
    /** The same proxy under the names its callers use. */
    AppApi INSTANCE = appService;
    AppApi SERVICE = appService;
    AppApi service = appService;

    @GET("device/info")
    Call<BindDeviceInfoEntity> getDeviceInfo(@Query("token") String token, @Query("serialNum") String serialNum, @Query("activeCode") String activeCode);

    /**
     * userId and deviceModel are primitives, so they are always sent. Longitude and latitude
     * travel as text rather than as numbers.
     */
    @GET("get_device_activation_code")
    Call<ActivationEntity> getActivationCode(@Query("userId") int userId, @Query("deviceModel") int deviceModel, @Query("deviceName") String deviceName, @Query("serialNum") String serialNum, @Query("longitude") String longitude, @Query("latitude") String latitude);

    @FormUrlEncoded
    @POST("add_app_device_activation_info")
    Call<BaseEntity> sendActivationCode(@Field("userId") int userId,
                                        @Field("account") String account,
                                        @Field("serialNum") String serialNum,
                                        @Field("deviceModel") int deviceModel,
                                        @Field("deviceName") String deviceName,
                                        @Field("appVersion") String appVersion,
                                        @Field("longitude") String longitude,
                                        @Field("latitude") String latitude,
                                        @Field("activeCode") String activeCode,
                                        @Field("activeAt") String activeAt,
                                        @Field("activeStatus") String activeStatus,
                                        @Field("isVisitor") int isVisitor,
                                        @Field("ex") String ex);

    /**
     * Uses the keys sn and active_code, unlike the serialNum and activeCode keys of the activation
     * calls, so the spelling of each key must be kept per endpoint.
     */
    @FormUrlEncoded
    @POST("device/device_bind")
    Call<BaseEntity> bindDevice(@Field("token") String token, @Field("sn") String sn, @Field("active_code") String activeCode);

    /**
     * Identifies the device by its numeric id, not by serial number as bindDevice does.
     */
    @FormUrlEncoded
    @POST("device/device_unbind")
    Call<BaseEntity> unBindDevice(@Field("token") String token, @Field("device_id") int id);

    //获取激活状态
    @GET("device/active/check")
    Call<VisitorEntity> checkFreeLoginState(@Query("sn") String sn);

    /**
     * The token is the only input, and the reply is parsed into BindDeviceInfoList.
     */
    @GET("device/bind/list")
    Call<BindDeviceInfoList> getBindDeviceInfoList(@Query("token") String token);

    @GET("app/queryLatestVersionInfo")
    Call<VersionInfoEntity> queryLatestVersionInfo(@Query("platform") String platform, @Query("channel") String channel);

    /**
     * Sends the same platform and channel keys as queryLatestVersionInfo plus the installed
     * version, and parses the reply into the same VersionInfoEntity type.
     */
    @GET("app/checkForceUpdate")
    Call<VersionInfoEntity> checkForceUpdate(@Query("platform") String platform, @Query("channel") String channel, @Query("version") String version);

    //获取固件更新
    @GET("version_query?platform=firmware")
    Call<FirmwareInfoEntiry> queryLatestFirmwareVersionInfo(@Query("module") String module, @Query("code") int code, @Query("lang") String lang);

    //获取固件更新
    @GET("firmware_update")
    Call<FirmwareUpdateEntity> firmwareUpdate(@Query("version") String version, @Query("code") int code, @Query("lang") String lang);

    //获取固件信息与固件更新
    @GET("firmware_update")
    Call<FirmwareEntity> getFirmwareInfo(@Query("code") int code, @Query("version") float version, @Query("lang") String lang);

    //产品信息
    @GET("app/production")
    Call<ProductInfoEntity> production(@Query("lang") String lang,
                                       @Query("layoutCode") String layoutCode);

    //获取适配产品列表信息
    @GET("product/support/list")
    Call<ProduceSupportEntity> getProductSupportList();


    /**
     * The caller's RequestBody is passed on without any converter step, and the header declares
     * the content as JSON. Only a plain BaseEntity is read back.
     */
    @Headers({
            "content-type:application/json"
    })
    @POST("add_app_device_info")
    Call<BaseEntity> sendInfo(@Body RequestBody key);
}
