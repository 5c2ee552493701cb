/*
 * Declares the single GET request that fetches encrypted upload credentials; the api instance is
 * created through RetrofitService when the interface is initialized.
 */
package com.dorratec.sdk.oss;

import com.dorratec.net.RetrofitService;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Query;

interface OssNet {
  OssNet api = RetrofitService.create(OssNet.class);

  @GET("oss/sts")
  Observable<Result> getSts(
    @Query("platform") String platform,
    @Query("pass_name") String passName,
    @Query("secret") String secret,
    @Query("token") String token
  );
}
