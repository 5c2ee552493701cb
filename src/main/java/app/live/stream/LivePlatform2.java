/*
 * Defines the contract for each live platform: start creates a session and reports the result
 * through PublishCallback, stop ends it, and isStreamSupported tells callers whether streaming is
 * offered.
 */
package app.live.stream;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dorratec.live.data.api.entity.LiveInfo;

import config2.LiveParams;

// 表示一个直播接口
public interface LivePlatform2 {

    /* control */
    void start(@Nullable String title, @Nullable String description, @Nullable String tag, @NonNull LiveParams config, @NonNull PublishCallback callback);

    void stop();

    boolean isStreamSupported();

    interface PublishCallback {
        void onSuccess(String rtmpUrl, String liveVideoId);

        void onError(int code);

        void onContentRequired(LiveInfo.KwaiContent contentList);

    }

}
