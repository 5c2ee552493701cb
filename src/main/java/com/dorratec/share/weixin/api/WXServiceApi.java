/*
 * Declares the Retrofit calls for the WeChat OAuth flow: getWXAccessToken trades an authorization
 * code plus app id and secret for an AccessToken. getWXUserInfo then uses that token and openid to
 * fetch the user profile.
 */
package com.dorratec.share.weixin.api;

import auth.AccessToken;
import auth.UserInfo2;

import network.ApiFactory;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Query;

/**
 * 微信相关接口。
 */
public interface WXServiceApi {

    /**
     * Built by ApiFactory when the interface is first initialized; every caller shares this one
     * instance.
     */
    WXServiceApi service = ApiFactory.create(WXServiceApi.class);

    /**
     * 根据code获取微信token。
     */
    @Headers("static:host")
    @GET("https://api.weixin.qq.com/sns/oauth2/access_token")
    Call<AccessToken> getWXAccessToken(@Query("appid") String appid, @Query("secret") String secret, @Query("code") String code,
                                       @Query("grant_type") String grant_type);

    /**
     * 获取微信用户详细信息。
     */
    @Headers("static:host")
    @GET("https://api.weixin.qq.com/sns/userinfo")
    Call<UserInfo2> getWXUserInfo(@Query("access_token") String access_token, @Query("openid") String openid);
}
