/*
 * Contract that every live platform implements. create starts an asynchronous room setup and
 * reports the result through PlatformCallback. delete is called to remove that room, and
 * isServerManaged is a fixed per-platform flag. Instances come from PlatformFactory.
 */
package app.live2;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dorratec.live.data.api.entity.LiveInfo;

import live.config.LiveSettings;

public interface LivePlatform2 {

    public interface PlatformCallback {
        /**
         * 错误回调
         *
         * @param code 错误码
         */
        void onError(int code);

        /**
         * 直播间准备好。返回推流地址 liveId
         *
         * @param url    推流地址
         * @param liveId 直播ID
         */
        void onStreamReady(String url, String liveId);

        void onContent(LiveInfo.KwaiContent content);
    }

    void create(@Nullable String token, @Nullable String account, @Nullable String title,@NonNull LiveSettings info,@NonNull PlatformCallback callback);

    void delete();

    boolean isServerManaged();
}
