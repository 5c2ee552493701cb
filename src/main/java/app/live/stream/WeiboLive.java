/*
 * Creates and deletes a live session by calling fixed public API endpoints through LiveApi,
 * separately from BaseLive. start keeps its title argument as the access token and sends the
 * caption and video size. A response carrying an RTMP URL is stored as a LiveInfo. stop later uses
 * that LiveInfo to send the delete request with the same token and id. isStreamSupported returns
 * false.
 */
package app.live.stream;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dorratec.live.data.api.LiveApi;
import com.dorratec.live.data.api.entity.LiveInfo;
import com.dorratec.live.data.api.entity.WeiBoLiveInfo;

import config2.LiveParams;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class WeiboLive implements LivePlatform2 {
    public static final String CREATE_URL = "https://api.weibo.com/2/proxy/live/create";
    public static final String DELETE_URL = "https://api.weibo.com/2/proxy/live/delete";

    public String accessToken;
    public LiveInfo liveInfo;

    @Override
    public boolean isStreamSupported() {
        return false;
    }

    @Override
    public void start(@Nullable String title, @Nullable String description, @Nullable String tag, @NonNull LiveParams config, @NonNull PublishCallback callback) {
        // The title parameter carries the access token here; stop reuses the field, so it must
        // stay set between the two calls.
        accessToken = title;
        // Width and height are sent as decimal strings; for example, 1280 becomes "1280".
        Call<WeiBoLiveInfo> requestCreateWeiBoLive = LiveApi.instance.requestCreateWeiBoLive(CREATE_URL, accessToken, config.getCaption(), String.valueOf(config.getWidth()), String.valueOf(config.getHeight()));
        requestCreateWeiBoLive.enqueue(new Callback<WeiBoLiveInfo>() {
            @Override
            public void onResponse(@NonNull Call<WeiBoLiveInfo> call, @NonNull Response<WeiBoLiveInfo> response) {
                WeiBoLiveInfo weiBoLiveInfo = response.body();
                if (weiBoLiveInfo != null && !TextUtils.isEmpty(weiBoLiveInfo.getRtmpUrl())) {
                    liveInfo = new LiveInfo();
                    liveInfo.setLiveVideoId(weiBoLiveInfo.getId());
                    liveInfo.setRtmpUrl(weiBoLiveInfo.getRtmpUrl());
                    // The caller receives an empty video id, while liveInfo keeps the real id for
                    // stop.
                    callback.onSuccess(weiBoLiveInfo.getRtmpUrl(), "");
                } else {
                    // Only error code 20014 in the body is mapped to 20005; a null body or any
                    // other error reports 2.
                    if (weiBoLiveInfo != null && weiBoLiveInfo.getErrorCode() == 20014) {
                        callback.onError(20005);
                    } else {
                        callback.onError(2);
                    }
                }
            }

            @Override
            public void onFailure(@NonNull Call<WeiBoLiveInfo> call, @NonNull Throwable t) {
                callback.onError(2);
            }
        });
    }


    @Override
    public void stop() {
        // A successful start is needed for an id to delete; liveInfo is never cleared here, so
        // each further stop sends another delete request.
        if (liveInfo == null) {
            return;
        }
        Call<WeiBoLiveInfo> call = LiveApi.instance.requestDeleteWeiBoLive(DELETE_URL, accessToken, liveInfo.getLiveVideoId());
        // Both outcomes are ignored; nothing is reported back and no state changes.
        call.enqueue(new Callback<WeiBoLiveInfo>() {
            @Override
            public void onResponse(@NonNull Call<WeiBoLiveInfo> call, @NonNull Response<WeiBoLiveInfo> response) {

            }

            @Override
            public void onFailure(@NonNull Call<WeiBoLiveInfo> call, @NonNull Throwable t) {

            }
        });
    }

}
