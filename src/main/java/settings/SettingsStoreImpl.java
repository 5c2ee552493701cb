/*
 * Implements the settings store as a lazily created process-wide singleton that keeps no state of
 * its own. Most methods forward to static SettingPreference reads and writes. Login state and
 * logout go through UserSession and AccountRepository, and the server list is requested through
 * SetApi. The cache methods walk the app's internal and external cache folders on the calling
 * thread.
 */
package settings;

import android.content.Context;
import android.text.format.Formatter;

import androidx.core.util.Consumer;

import app.errors.BaseNetCallback;
import app.setting.SettingPreference;
import setting.SettingUtils;

import account.AccountRepository;

import com.dorratec.community.data.api.SetApi;
import com.dorratec.community.data.api.entity.ServerEntity;
import com.dorratec.net.DataListEntity;

import session.UserSession;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class SettingsStoreImpl implements SettingsStore {

    /**
     * Volatile so the double-checked locking in getInstance publishes a fully constructed instance
     * to other threads.
     */
    public static volatile SettingsStoreImpl instance;

    public SettingsStoreImpl() {
    }

    public static SettingsStoreImpl getInstance() {
        // The unlocked check serves later calls without locking; the second check inside the lock
        // stops two threads that both saw null from each creating an instance.
        if (instance == null) {
            synchronized (SettingsStoreImpl.class) {
                if (instance == null) {
                    instance = new SettingsStoreImpl();
                }
            }
        }
        return instance;
    }

    @Override
    public boolean isAgreed() {
        return SettingPreference.isUseMobileNet();
    }

    @Override
    public boolean isStreamEnabled() {
        return SettingPreference.isUseMobileNetWhenPlaying();
    }

    @Override
    public void setUsageAllowed(boolean isUse) {
        SettingPreference.setUseMobileNetWhenPlaying(isUse);
    }

    @Override
    public void resetUsage(boolean isUse) {
        // Writes the same value to both mobile-network flags, whereas setUsageAllowed writes only
        // the flag for playing.
        SettingPreference.setUseMobileNet(isUse);
        SettingPreference.setUseMobileNetWhenPlaying(isUse);
    }

    @Override
    public void initSdk(Context context) {
        SettingUtils.initSdk(context);
    }

    @Override
    public void setPlayMode(boolean isPlay) {
        SettingPreference.setGestureGuidePlayed(isPlay);
    }

    @Override
    public boolean isDebugMode() {
        // Reads the same preference flag as isTermsCheckEnabled and isPushEnabled, so the three
        // return the same value.
        return SettingPreference.isServiceTermsUpdate();
    }

    @Override
    public boolean isAuthorized() {
        return SettingPreference.isGestureGuidePlayed();
    }

    @Override
    public void fetchServers(BaseNetCallback<DataListEntity<ServerEntity>> callback) {
        // Results reach the caller only through the callback passed in; this method returns
        // nothing.
        SetApi.setApi.getServers().enqueue(callback);
    }

    @Override
    public String getAccessToken() {
        return SettingPreference.getServiceTermsMd5();
    }

    @Override
    public void setServer(ServerEntity serverEntity) {
        SettingPreference.setLocalServer(serverEntity);
    }

    @Override
    public void setPlayState(boolean isPlay) {
        SettingPreference.setAgreePrivatePlayed(isPlay);
    }

    @Override
    public boolean isRegistered() {
        return SettingPreference.isAgreePrivatePlayed();
    }

    @Override
    public void logout() {
        // Logs the account out first, then clears the session token by setting it to null.
        AccountRepository.getInstance().logout();
        UserSession.getInstance().setToken(null);
    }

    @Override
    public void setPushEnabled(boolean enable) {
        SettingPreference.setServiceTermsUpdate(enable);
    }

    @Override
    public boolean isConnected() {
        return UserSession.getInstance().isLoggedIn();
    }

    @Override
    public ServerEntity getCurrentServer() {
        return SettingPreference.getLocalServer();
    }

    @Override
    public void queryUpdate(Consumer<Boolean> consumer) {
        SettingPreference.observeAgreePrivatePlayed(consumer);
    }

    @Override
    public String getAppVersion(Context context) {
        return SettingUtils.getAppVersion(context);
    }

    @Override
    public void saveMd5Json(String md5Json) {
        SettingPreference.setServiceTermsMd5(md5Json);
    }

    public SettingsStoreImpl(int i) {
    }

    @Override
    public boolean isTermsCheckEnabled() {
        return SettingPreference.isServiceTermsUpdate();
    }

    /** Reads the flag that setPushEnabled writes. */
    @Override
    public boolean isPushEnabled() {
        return SettingPreference.isServiceTermsUpdate();
    }

    @Override
    public boolean isLogin() {
        return UserSession.getInstance().isLogin();
    }

    @Override
    public String getCacheSize(Context context) {
        // Sums the lengths of all files under both cache folders, then formats the byte count for
        // the given context. With no folders or no files the total stays 0.
        long size = 0;
        for (File dir : cacheDirs(context)) {
            size += sizeOf(dir);
        }
        return Formatter.formatFileSize(context, size);
    }

    @Override
    public void clearCache(Context context) {
        for (File dir : cacheDirs(context)) {
            // Deletes each folder's contents but keeps the folder itself; a folder whose listFiles
            // returns null is skipped.
            File[] children = dir.listFiles();
            if (children != null) {
                for (File child : children) {
                    delete(child);
                }
            }
        }
    }

    /** The internal and, when mounted, the external cache folder. */
    private static List<File> cacheDirs(Context context) {
        List<File> dirs = new ArrayList<>();
        // Null results are left out, so the list holds zero, one or two folders.
        if (context.getCacheDir() != null) {
            dirs.add(context.getCacheDir());
        }
        if (context.getExternalCacheDir() != null) {
            dirs.add(context.getExternalCacheDir());
        }
        return dirs;
    }

    /**
     * Recursively totals file lengths. Example: a folder with files of 100 and 200 bytes plus a
     * subfolder holding one 50-byte file gives 350.
     */
    private static long sizeOf(File file) {
        if (file.isFile()) {
            return file.length();
        }
        long size = 0;
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                size += sizeOf(child);
            }
        }
        return size;
    }

    private static void delete(File file) {
        // Depth-first: children are removed before their parent, because File.delete cannot remove
        // a folder that still has entries. The boolean result of delete is not checked, so a
        // failed delete goes unreported.
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                delete(child);
            }
        }
        file.delete();
    }
}
