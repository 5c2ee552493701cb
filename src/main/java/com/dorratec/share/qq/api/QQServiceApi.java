/*
 * Declares a Retrofit GET for QQ user profile data. It takes an access token, a consumer key and
 * an openid as query parameters, and its shared instance is built by ApiFactory.
 */
package com.dorratec.share.qq.api;

import com.dorratec.share.qq.data.QQUserInfo;

import network.ApiFactory;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Query;

public interface QQServiceApi {

    QQServiceApi api = ApiFactory.create(QQServiceApi.class);

    @Headers("static:host")
    @GET("https://graph.qq.com/user/get_user_info")
    Call<QQUserInfo> getQQUserInfo(@Query("access_token") String accessToken,
                          @Query("oauth_consumer_key") String oauthConsumerKey, @Query("openid") String openId);

}
