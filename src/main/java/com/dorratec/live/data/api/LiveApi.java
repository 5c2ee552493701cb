/*
 * Declares the Retrofit calls for live streaming. Some go to the service: stopping and publishing
 * a stream, getting or refreshing a third-party access token, and fetching a login URL, then
 * polling its status by the returned session id. Others go straight to Kuaishou, Restream and
 * Weibo endpoints. Relative paths carry the "base_url:service" header, while absolute or per-call
 * @Url requests carry "static:host". One instance, built by RetrofitService.create, is exposed
 * under three names.
 */
package com.dorratec.live.data.api;

import com.dorratec.live.data.api.entity.BaseReStreamInfo;
import com.dorratec.live.data.api.entity.LiveChannelActive;
import com.dorratec.live.data.api.entity.LiveInfo;
import com.dorratec.live.data.api.entity.LiveKwaiUserInfo;
import com.dorratec.live.data.api.entity.LiveRestreamUserInfo;
import com.dorratec.live.data.api.entity.ReStreamChannel;
import com.dorratec.live.data.api.entity.ReStreamPlatform;
import com.dorratec.live.data.api.entity.ThirdpartyAccessTokenInfo;
import com.dorratec.live.data.api.entity.ThirdpartyInfo;
import com.dorratec.live.data.api.entity.ThirdpartyPollInfo;
import com.dorratec.live.data.api.entity.WeiBoLiveInfo;
import com.dorratec.net.BaseEntity;
import com.dorratec.net.RetrofitService;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.PATCH;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.Url;

public interface LiveApi {

  String serviceKey = "service";

  String baseUrlKey = "base_url:" + serviceKey;

  @FormUrlEncoded
  @POST("v1/livevideo/stop")
  @Headers({baseUrlKey})
  Call<BaseEntity> requestDeleteLive(@Field("live_video_id") String liveId,
      @Field("platform") String platform,
      @Field("access_token") String accessToken,
      @Field("userid") String userId,
      @Field("user_token") String userToken,
      @Field("appid") String appid,
      @Field("bizId") String bizId);

  /**
   * The unnamed MultipartBody.Part must carry its own part name and filename, since Retrofit adds
   * none for it.
   */
  @Multipart
  @POST("v1/livevideo/publish")
  @Headers({baseUrlKey})
  Call<LiveInfo> requestCreateLive(@Part("access_token") RequestBody accessToken,
      @Part("platform") RequestBody platform,
      @Part("userid") RequestBody userId, @Part("user_token") RequestBody userToken,
      @Part("deviceId") RequestBody deviceId,
      @Part("others") RequestBody others,
      @Part MultipartBody.Part file);

  /**
   * The code query is what the login status poll reports in ThirdpartyPollInfo.code.
   */
  @GET("v1/token/access_token")
  @Headers({baseUrlKey})
  Call<ThirdpartyAccessTokenInfo> requestThirdPartyAccesToken(@Query("platform") String platform,
      @Query("deviceId") String deviceId, @Query("code") String code,
      @Query("appid") String appid);

  @GET("v1/token/refresh")
  @Headers({baseUrlKey})
  Call<ThirdpartyAccessTokenInfo> requestThirdPartyAccesTokenRefresh(@Query("platform") String platform,
      @Query("deviceId") String deviceId, @Query("openid") String openid,
      @Query("appid") String appid);

  @GET("v1/login/url")
  @Headers({baseUrlKey})
  Call<ThirdpartyInfo> requestThirdPartyLoginUrl(@Query("platform") String platform,
      @Query("deviceId") String deviceId,
      @Query("appid") String appid);

  /**
   * sessionid is the sessionId returned in ThirdpartyInfo by requestThirdPartyLoginUrl.
   */
  @GET("v1/login/status")
  @Headers({baseUrlKey})
  Call<ThirdpartyPollInfo> requestThirdPartyPoll(@Query("sessionid") int sessionid);

  /**
   * An absolute URL here overrides the base URL, and the header is sent as static: host.
   */
  @GET("https://open.kuaishou.com/openapi/user_info")
  @Headers({"static:host"})
  Call<LiveKwaiUserInfo> requestKwaiUserInfo(@Query("app_id") String app_id,
      @Query("access_token") String access_token);

  /**
   * Interface fields are implicitly public static final, so this is created once, when LiveApi is
   * first initialized.
   */
  LiveApi api = RetrofitService.create(LiveApi.class);

  /** The same instance under the names the callers use. */
  LiveApi INSTANCE = api;
  LiveApi instance = api;

  @GET("https://api.restream.io/v2/user/channel/all")
  @Headers({"static:host"})
  Call<ReStreamChannel[]> requestReStreamChannels(@Header("Authorization") String token);

  @GET("https://api.restream.io/v2/platform/all")
  @Headers({"static:host"})
  Call<ReStreamPlatform[]> requestReStreamPlatforms();

  /**
   * {id} is replaced by the URL-encoded id, and the body is serialized by the configured
   * converter.
   */
  @PATCH("https://api.restream.io/v2/user/channel/{id}")
  @Headers({"static:host"})
  Call<BaseReStreamInfo> requestReStreamChannelUpdata(@Header("Authorization") String token,
      @Header("Content-Type") String type, @Path("id") String id,
      @Body LiveChannelActive liveChannelActive);

  @FormUrlEncoded
  @POST
  @Headers({"static:host"})
  Call<WeiBoLiveInfo> requestCreateWeiBoLive(@Url String url,
      @Field("access_token") String access_token,
      @Field("title") String title, @Field("width") String width, @Field("height") String height);

  @POST
  @FormUrlEncoded
  @Headers({"static:host"})
  Call<WeiBoLiveInfo> requestDeleteWeiBoLive(@Url String url,
      @Field("access_token") String access_token,
      @Field("title") String title);

  @GET("https://api.restream.io/v2/user/profile")
  @Headers({"static:host"})
  Call<LiveRestreamUserInfo> requestRestreamUserInfo(@Header("Authorization") String token);
}
