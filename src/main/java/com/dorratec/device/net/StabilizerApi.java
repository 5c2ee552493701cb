/*
 * Declares the Retrofit calls to a device's HTTP file service. Each call carries the same header
 * and an absolute URL, which takes the place of any base URL. The calls are a paged file listing
 * filtered by type and subType, a detail lookup by id, and downloads of photos, videos and
 * thumbnails by id.
 */
package com.dorratec.device.net;

import com.dorratec.device.net.entities.FileList;
import com.dorratec.net.RetrofitService;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Query;
import retrofit2.http.Streaming;

import devicefile.FileDetail;

public interface StabilizerApi {
    /**
     * RetrofitService builds this once, when the interface is first loaded, since interface fields
     * are implicitly public static final.
     */
    StabilizerApi instance = RetrofitService.create(StabilizerApi.class);

    @Headers("static:host")
    @GET("http://192.168.2.1/v1/file/list")
    Call<FileList> listFile(@Query("start") int start,
                            @Query("count") int count,
                            @Query("type") String type,
                            @Query("subType") String subType);

    @Headers("static:host")
    @Streaming
    @GET("http://192.168.2.1/photos")
    Call<ResponseBody> downloadPhoto(@Query("id") String id);

    @Headers("static:host")
    @Streaming
    @GET("http://192.168.2.1/videos")
    Call<ResponseBody> downloadVideo(@Query("id") String id);

    @Headers("static:host")
    @Streaming
    @GET("http://192.168.2.1/thumbnails")
    Call<ResponseBody> downloadThumbnails(@Query("id") String id);

    @Headers("static:host")
    @GET("http://192.168.2.1/v1/file/detail")
    Call<FileDetail> getFileDetail(@Query("id") String id);
}
