/*
 * Platform whose create reports error 10002 through the callback at once, without a network call.
 * delete does nothing, and isServerManaged returns false.
 */
package app.live2;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dorratec.live.data.api.entity.LiveInfo;

import live.config.LiveSettings;

/**
 * Facebook 直播，创建时直接返回错误
 */
public class FacebookPlatform implements LivePlatform2 {

    public LiveInfo liveInfo;

    @Override
    public void create(@Nullable String token, @Nullable String account, @Nullable String title, @NonNull LiveSettings info, @NonNull PlatformCallback callback) {
        callback.onError(10002);
    }

    @Override
    public void delete() {

    }

    @Override
    public boolean isServerManaged() {
        return false;
    }
}
