/*
 * Defines a Retrofit call that fetches a WeiboUserInfo by uid and access token from Weibo's
 * users/show endpoint, exposed through one shared ApiFactory-built service instance.
 */
package com.dorratec.share.weibo.api;

import network.ApiFactory;

import weibomodel.WeiboUserInfo;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface WeiBoServiceApi {
    WeiBoServiceApi service = ApiFactory.create(WeiBoServiceApi.class);

    @GET("https://api.weibo.com/2/users/show.json")
    Call<WeiboUserInfo> getWeiboUserInfo(@Query("uid") String uid, @Query("access_token") String accessToken);
}
