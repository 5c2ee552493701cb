/*
 * Implements SettingsStore as a lazily created singleton that keeps no settings of its own. Each
 * call forwards to a static helper: SettingsPrefs for stored preferences and SettingsUtil for
 * initialisation and version text. SetApi supplies the remote server list, and AccountManager2
 * with UserSession handle player and session state.
 */
package app.settings;

import android.content.Context;

import androidx.core.util.Consumer;

import com.dorratec.community.data.api.SetApi;
import com.dorratec.community.data.api.entity.ServerEntity;
import com.dorratec.net.DataListEntity;

import settings.SettingsPrefs;
import settings.SettingsUtil;

import app.net.ApiCallback;

import account.AccountManager2;

import session.UserSession;

/**
 * SettingsStore 的默认实现，委托给 SettingsPrefs 等工具类。
 */
public class SettingsStoreImpl implements SettingsStore {

    /**
     * Volatile so a thread that sees a non-null reference also sees a fully constructed instance
     * under the double-checked locking below.
     */
    public static volatile SettingsStoreImpl INSTANCE;

    /**
     * Checks once without the lock and again while holding it, so racing threads create at most
     * one instance through this method.
     */
    public static SettingsStoreImpl getInstance() {
        if (INSTANCE == null) {
            synchronized (SettingsStoreImpl.class) {
                if (INSTANCE == null) {
                    INSTANCE = new SettingsStoreImpl();
                }
            }
        }
        return INSTANCE;
    }

    @Override
    public boolean isDanmakuEnabled() {
        return SettingsPrefs.isDanmakuEnabled();
    }

    @Override
    public boolean isHardwareDecode() {
        return SettingsPrefs.isHardwareDecode();
    }

    @Override
    public void setUsageEnabled(boolean enabled) {
        SettingsPrefs.setUsageEnabled(enabled);
    }

    @Override
    public void resetUsage(boolean usage) {
        // Resets usage with the flag first, then stores the same flag as the enabled state, so
        // both updates happen in one call.
        SettingsPrefs.resetUsage(usage);
        SettingsPrefs.setUsageEnabled(usage);
    }

    @Override
    public void initSettings(Context context) {
        SettingsUtil.init(context);
    }

    @Override
    public void setAutoPlay(boolean autoPlay) {
        SettingsPrefs.setAutoPlay(autoPlay);
    }

    @Override
    public boolean isLooping() {
        return SettingsPrefs.isLooping();
    }

    @Override
    public boolean isMuted() {
        return SettingsPrefs.isMuted();
    }

    @Override
    public String getLanguage() {
        return SettingsPrefs.getLanguage();
    }

    @Override
    public void loadServers(ApiCallback<DataListEntity<ServerEntity>> callback) {
        // Hands the callback to the request's enqueue call and returns nothing itself; the outcome
        // reaches the caller only through that callback.
        SetApi.INSTANCE.getServers().enqueue(callback);
    }

    @Override
    public void setServer(ServerEntity server) {
        SettingsPrefs.setServer(server);
    }

    @Override
    public boolean isShowFloat() {
        return SettingsPrefs.isShowFloat();
    }

    @Override
    public void releasePlayer() {
        // Releases the account manager first, then clears the current session by setting it to
        // null.
        AccountManager2.getInstance().release();
        UserSession.getInstance().setCurrent(null);
    }

    @Override
    public void setEnabled(boolean enabled) {
        SettingsPrefs.setEnabled(enabled);
    }

    @Override
    public boolean isPlaybackActive() {
        return UserSession.getInstance().isPlaybackActive();
    }

    @Override
    public ServerEntity getServer() {
        return SettingsPrefs.getServer();
    }

    @Override
    public void setListener(Consumer<Boolean> callback) {
        SettingsPrefs.setListener(callback);
    }

    @Override
    public String getVersionText(Context context) {
        return SettingsUtil.getVersionText(context);
    }

    @Override
    public void setMd5Json(String md5Json) {
        SettingsPrefs.setMd5Json(md5Json);
    }

    @Override
    public void setPlaying(boolean isPlaying) {
        SettingsPrefs.setPlaying(isPlaying);
    }
}
