/*
 * Puts one interface over several app-wide managers. User profile fetches go to AccountManager
 * using the id held by UserManager, update checks go to UpdateManager, statistics go to
 * StatisticsManager, and the device-guide-played flag goes to SettingPreference. The class holds
 * no state of its own beyond the singleton.
 */
package app.camera.repository;

import com.dorratec.accountcore.data.database.model.UserInfo;
import com.dorratec.accountcore.data.me.remote.AccountManager;

import app.repository2.StatisticsManager;
import app.repository2.UpdateManager;

import app.net.ApiCallback;

import account.AccountRepository;

import settings.SettingPreference;

import user.UserManager;

/**
 * 实现UserRepository接口的仓库类
 * 用于管理用户信息和检查更新
 */
public class UserRepositoryImpl implements UserRepository {
    public static volatile UserRepositoryImpl instance;

    /**
     * 获取UserRepositoryImpl的单例实例
     * @return UserRepositoryImpl的单例实例
     */
    public static UserRepositoryImpl getInstance() {
        if (instance == null) {
            synchronized (UserRepositoryImpl.class) {
                if (instance == null) {
                    instance = new UserRepositoryImpl();
                }
            }
        }
        return instance;
    }

    @Override
    public void fetchUserInfo(ApiCallback<UserInfo> callback) {
        // When no account is logged in, this returns without calling the callback, so the caller
        // gets neither a result nor an error.
        if (!isAccountLogged()) {
            return;
        }
        int id = UserManager.getInstance().getUserInfo().getId();
        AccountManager.fetchProfile(id, callback);
    }

    @Override
    public void registerCaptureCallback(UpdateManager.UpdateCallback callback) {
        UpdateManager.checkUpdate(callback);
    }

    @Override
    public void reportStatistics(String info) {
        StatisticsManager.getInstance().sendInfo(info);
    }

    @Override
    public boolean isPlayed() {
        return SettingPreference.isDeviceGuidePlayed();
    }

    /**
     * This sets the static UpdateManager.callback field directly, so it clears that field for
     * every user of UpdateManager, not only for callbacks passed in through
     * registerCaptureCallback.
     */
    @Override
    public void clearCaptureCallback() {
        // 清除当前的更新回调
        UpdateManager.callback = null;
    }

    @Override
    public void setPlayed(boolean played) {
        SettingPreference.setDeviceGuidePlayed(played);
    }

    public boolean isAccountLogged() {
        return AccountRepository.getInstance().isLoggedIn();
    }
}
