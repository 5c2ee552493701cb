package settings;

import android.content.Context;

import androidx.core.util.Consumer;

import app.errors.BaseNetCallback;

import com.dorratec.community.data.api.entity.ServerEntity;
import com.dorratec.net.DataListEntity;

/**
 * Settings and session operations for the feedback screens. Each call is backed by a stored
 * preference, the server API or the user session.
 */
public interface SettingsStore {

    /** The app's settings store. */
    static SettingsStore getInstance() {
        return SettingsStoreImpl.getInstance();
    }

    boolean isAgreed();

    boolean isStreamEnabled();

    void setUsageAllowed(boolean isUse);

    void resetUsage(boolean isUse);

    void initSdk(Context context);

    void setPlayMode(boolean isPlay);

    boolean isDebugMode();

    boolean isAuthorized();

    void fetchServers(BaseNetCallback<DataListEntity<ServerEntity>> callback);

    String getAccessToken();

    void setServer(ServerEntity info);

    void setPlayState(boolean isPlay);

    boolean isRegistered();

    void logout();

    void setPushEnabled(boolean isPush);

    boolean isConnected();

    ServerEntity getCurrentServer(); //获取当前服务器

    void queryUpdate(Consumer<Boolean> consumer);

    String getAppVersion(Context context);

    void saveMd5Json(String json);

    /** Whether the service-terms check runs at start (the splash asks again when they changed). */
    boolean isTermsCheckEnabled();

    boolean isPushEnabled();

    boolean isLogin();

    /** The size of the app's cache folders, formatted for display (e.g. "1.2 MB"). */
    String getCacheSize(Context context);

    /** Deletes what the app's cache folders hold. */
    void clearCache(Context context);
}
