/*
 * Extends BaseLive with calls that list restream channels and platforms and toggle a channel's
 * active flag. loadChannels runs fetchChannels on a background executor, and fetchChannels fills
 * the channels and platforms fields with two blocking requests. updateChannelActive then flips the
 * matching entry in channels after a successful update, so channels must have been loaded first.
 * Results reach a ChannelCallback, either as the channels array on success or as error 377 on
 * failure. The create payload is an empty string.
 */
package app.live.stream;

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

public class RestreamLive extends BaseLive {


    /**
     * Filled by fetchChannels and returned as is by getPlatforms, so callers share this array.
     */
    public ReStreamPlatform[] platforms;
    public ReStreamChannel[] channels;

    @Override
    public boolean isStreamSupported() {
        return true;
    }

    @NonNull
    @Override
    public String buildPayload() {
        // An empty payload becomes an empty text part in BaseLive.start.
        return "";
    }

    /* -------------------------- *
     * public methods & interface *
     * -------------------------- */
    public ReStreamPlatform[] getPlatforms() {
        return platforms;
    }

    public void loadChannels(String token, ChannelCallback callback) {
        // fetchChannels uses blocking execute calls, so it runs on the background executor, and
        // its callback is invoked on that thread too.
        Runnable runnable = () -> fetchChannels(token, callback);
        AppExecutors.getInstance().backgroundExecutor().execute(runnable);
    }

    public void updateChannelActive(String token, int channelId, boolean enable, ChannelCallback callback) {
        // The token is prefixed with "Bearer " before being passed to the API.
        String auth = "Bearer " + token;
        LiveChannelActive payload = new LiveChannelActive();
        // The request body carries the negation of enable; for example, enable true sends active
        // false.
        payload.setActive(!enable);
        Call<BaseReStreamInfo> call = LiveApi.instance.requestReStreamChannelUpdata(
                auth, "application/json", String.valueOf(channelId), payload);
        call.enqueue(new Callback<BaseReStreamInfo>() {
            @Override
            public void onResponse(@NonNull Call<BaseReStreamInfo> call, @NonNull Response<BaseReStreamInfo> response) {
                // With a null callback the request still runs, but the response is ignored,
                // including the local channel toggle below.
                if (callback == null) {
                    return;
                }
                if (response.body() == null || response.body().error != null) {
                    callback.onError(377);
                    return;
                }

                // On success the local array is updated by inverting the matched channel's active
                // flag, not by reading a value from the server; if channelId is absent, 377 is
                // reported even though the server accepted the change.
                for (ReStreamChannel channel : channels) {
                    if (channel.id == channelId) {
                        channel.active = !channel.active;
                        callback.onSuccess(channels);
                        return;
                    }
                }
                callback.onError(377);
            }

            @Override
            public void onFailure(@NonNull Call call, @NonNull Throwable t) {
                if (callback != null) {
                    callback.onError(377);
                }

            }
        });
    }

    /* --------------------------- *
     * internal methods & interface *
     * --------------------------- */
    private void fetchChannels(String token, ChannelCallback callback) {
        String auth = "Bearer " + token;

        // An exception in either request is printed and reported as 377; otherwise the outcome
        // is decided below from the fields.
        try {
            // Channels are fetched first, then platforms; both fields are assigned from the
            // response bodies, which Retrofit leaves null on a non-2xx status.
            Call<ReStreamChannel[]> channelCall = LiveApi.instance.requestReStreamChannels(auth);
            Response<ReStreamChannel[]> execute = channelCall.execute();
            channels = execute.body();

            Call<ReStreamPlatform[]> platformsCall = LiveApi.instance.requestReStreamPlatforms();
            Response<ReStreamPlatform[]> platformsExecutor = platformsCall.execute();
            platforms = platformsExecutor.body();
        } catch (Exception e) {
            e.printStackTrace();
            callback.onError(377);
            return;
        }

        // Success needs both arrays non-empty, but only channels are passed back and platforms are
        // read later through getPlatforms; for example, three channels and zero platforms report
        // 377.
        if (channels != null && channels.length > 0 &&
                platforms != null && platforms.length > 0) {
            callback.onSuccess(channels);
        } else {
            callback.onError(377);
        }
    }

    /**
     * Receives results from loadChannels and updateChannelActive; on success it gets the shared
     * channels array, not a copy.
     */
    public interface ChannelCallback {
        void onSuccess(ReStreamChannel[] channels);

        void onError(int error);
    }
}
