/*
 * Fetches camera and PTZ parameter entities through one lazily built Retrofit instance with a
 * fixed base URL. Each fetch creates a CameraApi proxy, enqueues the call asynchronously and
 * routes the outcome to an optional ResultCallback: onSuccess with the parsed body for a
 * successful response, and onFail for an unsuccessful status or for a transport or parsing error.
 * Responses are decoded by JsonConverterFactory, which lower-cases top-level JSON keys before
 * mapping them to the entity classes.
 */
package app.net.retrofit;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.muxer.Logger;

import com.dorratec.zyplay.app.cam.logic.ccs.net.CameraApi;
import com.dorratec.zyplay.app.cam.logic.ccs.params.EntityCameraParams;
import com.dorratec.zyplay.app.cam.logic.ccs.params.EntityPtzParams;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public class CameraApiClient {

    /**
     * Shared by both fetch methods; it is created on the first getRetrofit call and reused
     * afterwards.
     */
    public static Retrofit retrofit;

    /**
     * For each fetch exactly one of these methods runs, because every branch of both Retrofit
     * callbacks calls one of them.
     */
    public interface ResultCallback<T> {
        void onSuccess(T entity);
        void onFail();
    }

    @NonNull
    public static Retrofit getRetrofit() {
        if (retrofit == null) {
            // Every response passes through JsonConverterFactory's converter, so entity fields
            // must match the lower-cased top-level keys.
            retrofit = new Retrofit.Builder().baseUrl("http://192.168.2.1").addConverterFactory(JsonConverterFactory.createDefault()).build();
        }
        return retrofit;
    }

    public static void fetchCameraParams(@NonNull String url, @Nullable final ResultCallback<EntityCameraParams> callback) {
        // A new CameraApi proxy is created for every fetch; url is handed to the interface method
        // unchanged.
        CameraApi client = getRetrofit().create(CameraApi.class);
        Call<EntityCameraParams> call = client.getCameraParams(url);
        // enqueue returns at once; the callback runs later on Retrofit's callback executor, which
        // on Android is the main thread by default.
        call.enqueue(new Callback<EntityCameraParams>() {
            @Override
            public void onResponse(Call<EntityCameraParams> call, Response<EntityCameraParams> response) {
                // isSuccessful means a status from 200 to 299; a 404 or 500 goes to onFail even
                // though a response arrived.
                if (response != null && response.isSuccessful()) {
                    Logger.log("camera request success: " + response.body());
                    if (callback != null) {
                        // body() can be null for a successful response with no content, such as a
                        // 204, and is passed on as it is.
                        callback.onSuccess(response.body());
                    }
                } else {
                    Logger.log("camera request fail!");
                    if (callback != null) {
                        callback.onFail();
                    }
                }
            }

            @Override
            public void onFailure(Call<EntityCameraParams> call, Throwable t) {
                // Reached for network errors and for exceptions thrown while converting the body,
                // such as a top-level JSON array rejected by GsonResponseBodyConverter.
                Logger.log("camera request fail: " + t.toString());
                if (callback != null) {
                    callback.onFail();
                }
            }
        });
    }

    /**
     * Same flow as fetchCameraParams, with the PTZ call and entity type; its failure path logs the
     * error twice.
     */
    public static void fetchPtzParams(@NonNull String url, @Nullable final ResultCallback<EntityPtzParams> callback) {
        CameraApi client = getRetrofit().create(CameraApi.class);
        Call<EntityPtzParams> call = client.getPtzParams(url);
        call.enqueue(new Callback<EntityPtzParams>() {
            @Override
            public void onResponse(Call<EntityPtzParams> call, Response<EntityPtzParams> response) {
                if (response != null && response.isSuccessful()) {
                    Logger.log("ptz request success: " + response.body());
                    if (callback != null) {
                        callback.onSuccess(response.body());
                    }
                } else {
                    Logger.log("ptz request fail!");
                    if (callback != null) {
                        callback.onFail();
                    }
                }
            }

            @Override
            public void onFailure(Call<EntityPtzParams> call, Throwable t) {
                Logger.log("ptz request fail: " + t.toString());
                Logger.log(t.toString());
                if (callback != null) {
                    callback.onFail();
                }
            }
        });
    }
}
