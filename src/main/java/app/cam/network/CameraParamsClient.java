/*
 * Fetches camera and PTZ parameter objects over HTTP through one lazily built Retrofit instance
 * and hands each result to a caller-supplied callback. Both fetch methods follow the same flow:
 * build a CameraApi proxy, enqueue the call asynchronously, then map a 2xx response to onSuccess
 * and a non-2xx response or a transport failure to onFail. Responses pass through
 * JsonConverterFactory, so top-level JSON keys arrive lower-cased before the model types are
 * filled.
 */
package app.cam.network;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dorratec.zyplay.app.cam.logic.ccs.net.CameraApi;
import com.dorratec.zyplay.app.cam.logic.ccs.params.EntityCameraParams;
import com.dorratec.zyplay.app.cam.logic.ccs.params.EntityPtzParams;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

import app.muxer.Logger;

/**
 * 相机参数获取客户端
 */

public class CameraParamsClient {

    /**
     * Built on the first getRetrofit call and reused by every later request; because it is public,
     * assigning it replaces the client for all later fetches.
     */
    public static Retrofit retrofit;

    @NonNull
    public static Retrofit getRetrofit() {
        if (retrofit == null) {
            retrofit = new Retrofit.Builder()
                    .baseUrl("http://192.168.2.1")
                    // The camera's address goes where NetConfiguration's host alias sends it.
                    .client(new okhttp3.OkHttpClient.Builder()
                            .addInterceptor(com.dorratec.net.NetConfiguration.getInstance().getHostAliasInterceptor())
                            .build())
                    .addConverterFactory(JsonConverterFactory.createDefault())
                    .build();
        }
        return retrofit;
    }

    public static void fetchCameraParams(@NonNull String url, @Nullable final ParamsCallback<EntityCameraParams> callback) {
        Retrofit retrofit1 = getRetrofit();
        // A new CameraApi proxy is created on each call, and the url argument goes straight to
        // getCameraParams.
        CameraApi cameraApi = retrofit1.create(CameraApi.class);
        final Call<EntityCameraParams> cameraParamsCall = cameraApi.getCameraParams(url);
        // enqueue returns at once; the callback runs later, and Retrofit calls exactly one of
        // onResponse or onFailure for each request.
        cameraParamsCall.enqueue(new Callback<EntityCameraParams>() {
            @Override
            public void onResponse(Call<EntityCameraParams> call, Response<EntityCameraParams> response) {
                // isSuccessful means an HTTP status from 200 to 299; any other status, such as
                // 404, goes to onFail even though the server answered.
                if(response!=null && response.isSuccessful()){
                    Logger.log("camera request success: " + response.body());
                    if(callback!=null) {
                        // The converted body is handed over as it came from the converter.
                        EntityCameraParams camParams = response.body();
                        callback.onSuccess(camParams);
                    }
                }else {
                    Logger.log("camera request fail!");
                    if(callback!=null) {
                        callback.onFail();
                    }
                }
            }

            @Override
            public void onFailure(Call<EntityCameraParams> call, Throwable t) {
                // Reached on network errors and also when converting the body throws, for example
                // when the reply is not a JSON object.
                Logger.log("camera request fail: " + t.toString());
                if(callback!=null) {
                    callback.onFail();
                }
            }
        });
    }

    /**
     * Same flow as fetchCameraParams, but it calls getPtzParams and delivers EntityPtzParams.
     */
    public static void fetchPtzParams(@NonNull String url, @Nullable final ParamsCallback<EntityPtzParams> callback) {
        Retrofit retrofit1 = getRetrofit();
        CameraApi cameraApi = retrofit1.create(CameraApi.class);
        final Call<EntityPtzParams> cameraParamsCall = cameraApi.getPtzParams(url);
        cameraParamsCall.enqueue(new Callback<EntityPtzParams>() {
            @Override
            public void onResponse(Call<EntityPtzParams> call, Response<EntityPtzParams> response) {
                if(response!=null && response.isSuccessful()){
                    Logger.log("ptz request success: " + response.body());
                    if(callback!=null) {
                        EntityPtzParams camParams = response.body();
                        callback.onSuccess(camParams);
                    }
                }else {
                    Logger.log("ptz request fail!");
                    if(callback!=null) {
                        callback.onFail();
                    }
                }
            }

            @Override
            public void onFailure(Call<EntityPtzParams> call, Throwable t) {
                Logger.log("ptz request fail: " + t.toString());
                Logger.log(t.toString());
                if(callback!=null) {
                    callback.onFail();
                }
            }
        });
    }

    /**
     * Each request ends in exactly one of these two calls; with a null callback the request is
     * still sent and its outcome is only logged.
     */
    public interface ParamsCallback<T>{
        void onSuccess(T ccsParams);
        void onFail();
    }


}
