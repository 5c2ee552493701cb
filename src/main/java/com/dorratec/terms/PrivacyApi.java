/*
 * Retrofit interface whose shared api instance is built by RetrofitService.create;
 * getServiceTermsInfo sends a GET to the full URL passed in, with a "static:host" header.
 */
package com.dorratec.terms;

import com.dorratec.net.RetrofitService;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Url;

interface PrivacyApi {

    PrivacyApi api = RetrofitService.create(PrivacyApi.class);

    /**
     * 获取服务协议添加信息
     */
    @Headers(value = {"static:host"})
    @GET
    Call<ServiceTermsInfo> getServiceTermsInfo(@Url String url);

}
