/*
 * Declares a Retrofit GET for Twitter users/show. It takes the user id as a query parameter and an
 * Authorization header that the caller signs, and its shared instance comes from ApiFactory.
 */
package com.dorratec.share.twitter.api;

import network.ApiFactory;

import profile.ProfileImage;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Query;

public interface TwitterServiceApi {

    TwitterServiceApi api = ApiFactory.create(TwitterServiceApi.class);

    @GET("https://api.twitter.com/1.1/users/show.json")
    Call<ProfileImage> getTwitterUserInfo(@Query("id") String id , @Header("Authorization") String authParam);
}
