/*
 * Declares settings operations: getters and setters for playback and display preferences, loading
 * and selecting servers, releasing the player and reading the app version text.
 */
package app.settings;

import android.content.Context;

import androidx.core.util.Consumer;

import com.dorratec.community.data.api.entity.ServerEntity;
import com.dorratec.net.DataListEntity;

import app.net.ApiCallback;

/**
 * 设置相关数据的访问接口。
 */
public interface SettingsStore {

    boolean isDanmakuEnabled();

    boolean isHardwareDecode();

    void setUsageEnabled(boolean enabled);

    /**
     * Takes the same kind of flag as setUsageEnabled; what a reset involves is left to the
     * implementation.
     */
    void resetUsage(boolean enabled);

    void initSettings(Context context);

    void setAutoPlay(boolean autoPlay);

    boolean isLooping();

    boolean isMuted();

    String getLanguage();

    /**
     * 拉取服务器列表，回调由调用方提供。
     */
    void loadServers(ApiCallback<DataListEntity<ServerEntity>> callback);

    void setServer(ServerEntity server);

    boolean isShowFloat();

    void releasePlayer();

    void setEnabled(boolean enabled);

    boolean isPlaybackActive();

    ServerEntity getServer();

    /**
     * Registers a Boolean consumer; how and when it is called is left to the implementation.
     */
    void setListener(Consumer<Boolean> listener);

    String getVersionText(Context context);

    void setMd5Json(String json);

    void setPlaying(boolean playing);
}
