/*
 * Implements LivePlatform2 for a platform without streaming: start reports error 10002 at once
 * without any network call, stop does nothing and isStreamSupported returns false.
 */
package app.live.stream;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dorratec.live.data.api.entity.LiveInfo;

import config2.LiveParams;

public class FacebookLive implements LivePlatform2 {
    public LiveInfo liveInfo;

    @Override
    public void start(@Nullable String title, @Nullable String description, @Nullable String tag, @NonNull LiveParams config, @NonNull PublishCallback callback) {
        callback.onError(10002);
    }

    @Override
    public void stop() {

    }

    @Override
    public boolean isStreamSupported() {
        return false;
    }
}
