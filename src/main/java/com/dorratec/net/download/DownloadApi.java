package com.dorratec.net.download;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

/**
 * Downloads a file as a stream, whole or from a byte range ({@code "bytes=START-"}).
 */
public interface DownloadApi {

    @Streaming
    @GET
    Call<ResponseBody> download(@Url String url);

    @Streaming
    @GET
    Call<ResponseBody> download(@Header("Range") String range, @Url String url);
}
