/*
 * Retrofit interface declaring three POST calls to the relative path upload.json: multipart with a
 * list of parts, multipart with one part, and a plain call that sends a map as HTTP headers with a
 * RequestBody as the body.
 */
package com.dorratec.logger.net;

import logupload.ApiClient;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.HeaderMap;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

public interface LogApi {
    /**
     * Interface fields are implicitly static final, so this client is built once by
     * ApiClient.createService and shared.
     */
    LogApi api = ApiClient.createService(LogApi.class);

    /**
     * 上传多个文件
     */
    @Multipart
    @POST("upload.json")
    Call<ResponseBody> uploadMultipleFile(@Part List<MultipartBody.Part> file);

    /**
     * 上传单个文件
     */
    @Multipart
    @POST("upload.json")
    Call<ResponseBody> uploadSingleFile(@Part MultipartBody.Part file);

    /**
     * 上传参数和文件
     */
    @POST("upload.json")
    Call<ResponseBody> uploadParamsAndFile(@HeaderMap Map<String, String> paramsMap, @Body RequestBody fileBody);

}
