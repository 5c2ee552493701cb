/*
 * Creates and deletes a live room by calling fixed create and delete endpoints through the live
 * API with the caller's access token. create keeps the token and, on success, a LiveInfo holding
 * the room id and the push URL; delete later uses both. Results reach the caller only through the
 * callback given to create. delete ignores its own outcome.
 */
package app.live2;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dorratec.live.data.api.LiveApi;
import com.dorratec.live.data.api.entity.LiveInfo;
import com.dorratec.live.data.api.entity.WeiBoLiveInfo;

import live.config.LiveSettings;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 微博直播
 */
public class WeiboPlatform implements LivePlatform2 {

    public static final String CREATE_URL = "https://api.weibo.com/2/proxy/live/create";
    public static final String DELETE_URL = "https://api.weibo.com/2/proxy/live/delete";

    public LiveInfo liveInfo;
    /**
     * Token from the last create, reused by delete.
     */
    public String accessToken;

    @Override
    public void create(@Nullable String token, @Nullable String account, @Nullable String title, @NonNull LiveSettings info,@NonNull PlatformCallback callback) {
        accessToken = token;
        // The title, privacy and category id come from the settings object. The title and account
        // parameters of create are not sent.
        LiveApi.INSTANCE.requestCreateWeiBoLive(CREATE_URL, token, info.getTitle(), String.valueOf(info.getPrivacy()), String.valueOf(info.getCategoryId())).enqueue(new Callback<WeiBoLiveInfo>() {
            @Override
            public void onFailure(@NonNull Call<WeiBoLiveInfo> call, @NonNull Throwable t) {
                callback.onError(2);
            }

            @Override
            public void onResponse(@NonNull Call<WeiBoLiveInfo> call, @NonNull Response<WeiBoLiveInfo> response) {
                // This local variable shadows the field, which is why the WeiboPlatform.this
                // qualifier is used below.
                WeiBoLiveInfo liveInfo = response.body();
                if (liveInfo != null && !TextUtils.isEmpty(liveInfo.getRtmpUrl())) {
                    WeiboPlatform.this.liveInfo = new LiveInfo();
                    WeiboPlatform.this.liveInfo.setLiveVideoId(liveInfo.getId());
                    WeiboPlatform.this.liveInfo.setRtmpUrl(liveInfo.getRtmpUrl());
                    // The live id argument is passed empty; the room id is kept only in liveInfo
                    // for delete.
                    callback.onStreamReady(liveInfo.getRtmpUrl(), "");
                } else {
                    // Service error 20014 is reported as 20005. Every other failure, including a
                    // missing body, is reported as 2.
                    if (liveInfo != null && liveInfo.getErrorCode() == 20014) {
                        callback.onError(20005);
                    } else {
                        callback.onError(2);
                    }
                }
            }
        });
    }

    @Override
    public boolean isServerManaged() {
        return false;
    }

    /**
     * 删除直播间
     */
    @Override
    public void delete() {
        // Returns when create never produced a room.
        if (liveInfo == null) {
            return;
        }
        // liveInfo is not cleared afterwards, so each further call sends the same delete request
        // again.
        LiveApi.INSTANCE.requestDeleteWeiBoLive(DELETE_URL, accessToken, liveInfo.getLiveVideoId()).enqueue(new Callback<WeiBoLiveInfo>() {
            @Override
            public void onFailure(@NonNull Call<WeiBoLiveInfo> call, @NonNull Throwable t) {
            }

            @Override
            public void onResponse(@NonNull Call<WeiBoLiveInfo> call, @NonNull Response<WeiBoLiveInfo> response) {
            }
        });
    }
}
