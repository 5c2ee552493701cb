/*
 * Declares one Retrofit call that sends an access token to the Graph API `me` endpoint and reads
 * `token_for_business` into FacebookBusinessToken; `service` is built once by ApiFactory.
 */
package com.dorratec.share.facebook.api;

import com.dorratec.share.facebook.data.FacebookBusinessToken;

import network.ApiFactory;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Query;

public interface FacebookServiceApi {

    FacebookServiceApi service = ApiFactory.create(FacebookServiceApi.class);

    /**
     * Facebook获取token
     */
    @Headers("static:host")
    @GET("https://graph.facebook.com/v5.0/me?fields=token_for_business")
    Call<FacebookBusinessToken> getFacebookToken(@Query("access_token") String token);

}
