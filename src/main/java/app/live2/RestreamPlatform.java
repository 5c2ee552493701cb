/*
 * Platform that inherits create and sends an empty extra JSON, and adds two calls that manage
 * channels. fetchChannels loads channels and platforms on the IO executor and keeps both in
 * fields. updateChannelActive then changes one channel on the server and mirrors the change in
 * that cached array. Both calls report any failure through RestreamCallback with code 377.
 */
package app.live2;

import androidx.annotation.NonNull;

import com.dorratec.common.util.AppExecutors;
import com.dorratec.live.data.api.LiveApi;
import com.dorratec.live.data.api.entity.BaseReStreamInfo;
import com.dorratec.live.data.api.entity.LiveChannelActive;
import com.dorratec.live.data.api.entity.ReStreamChannel;
import com.dorratec.live.data.api.entity.ReStreamPlatform;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Restream 直播
 */
public class RestreamPlatform extends BaseLivePlatform {

    public interface RestreamCallback {
        void onChannels(ReStreamChannel[] channels);
        void onError(int code);
    }

    /**
     * Filled by fetchChannels. updateChannelActive reads this array, so fetchChannels must have
     * succeeded before an update is sent.
     */
    public ReStreamChannel[] channels;
    public ReStreamPlatform[] platforms;

    @Override
    public boolean isServerManaged() {
        return true;
    }

    @NonNull
    @Override
    public String buildExtraJson() {
        return "";
    }

    /**
     * 获取所有平台
     */
    public ReStreamPlatform[] getPlatforms() {
        return platforms;
    }

    /**
     * 获取频道与平台列表
     */
    public void fetchChannels(String authorization, RestreamCallback callback) {
        AppExecutors.getInstance().getIoExecutor().execute(() -> {
            // The token is sent with a "Bearer " prefix as the authorization value.
            String auth = "Bearer " + authorization;
            try {
                // Both calls run synchronously on the IO thread, channels first. An exception in
                // either one reports 377, and any assignment already made stays in place.
                channels = LiveApi.INSTANCE.requestReStreamChannels(auth).execute().body();
                platforms = LiveApi.INSTANCE.requestReStreamPlatforms().execute().body();
            } catch (Exception e) {
                e.printStackTrace();
                callback.onError(377);
                return;
            }
            // A missing or empty list of either kind is also a failure, so onChannels only
            // receives a non-empty array. These callbacks run on the executor thread, not on the
            // caller's thread.
            if (channels == null || channels.length <= 0 || platforms == null || platforms.length <= 0) {
                callback.onError(377);
                return;
            }
            callback.onChannels(channels);
        });
    }

    //检测返回是否有 error 来判断更新是否成功，不成功统一报错。
    public void updateChannelActive(String authorization, int channelId, boolean active, RestreamCallback callback) {
        String auth = "Bearer " + authorization;
        LiveChannelActive channelActive = new LiveChannelActive();
        // The request carries the inverse of the active argument; after a successful reply the
        // cached channel's flag is toggled to match.
        channelActive.setActive(!active);
        LiveApi.INSTANCE.requestReStreamChannelUpdata(auth, "application/json", String.valueOf(channelId), channelActive).enqueue(new Callback<BaseReStreamInfo>() {
            @Override
            public void onFailure(@NonNull Call<BaseReStreamInfo> call, @NonNull Throwable t) {
                if (callback != null) {
                    callback.onError(377);
                }
            }

            @Override
            public void onResponse(@NonNull Call<BaseReStreamInfo> call, @NonNull Response<BaseReStreamInfo> response) {
                if (callback == null) {
                    return;
                }
                // Success needs a body with a null error and a cached channel with a matching id.
                // Any other outcome, including an unknown id, falls through to error 377.
                if (response.body() != null && response.body().error == null) {
                    for (ReStreamChannel channel : channels) {
                        if (channel.id == channelId) {
                            channel.active = !channel.active;
                            callback.onChannels(channels);
                            return;
                        }
                    }
                }
                callback.onError(377);
            }
        });
    }
}
