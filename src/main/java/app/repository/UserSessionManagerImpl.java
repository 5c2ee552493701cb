/*
 * Implements UserSessionManager by delegating to other singletons and static helpers:
 * SettingPreference for the guide flag, AccountRepository and AccountManager for user info,
 * StatisticsManager for statistics, and UpdateManager for the update callback. It keeps no state
 * of its own.
 */
package app.repository;

import com.dorratec.accountcore.data.database.model.UserInfo;
import com.dorratec.accountcore.data.me.remote.AccountManager;

import account.AccountRepository;

import app.errors.BaseNetCallback;

import app.repository2.StatisticsManager;
import app.repository2.UpdateManager;

import session.UserSession;

import app.setting.SettingPreference;

public class UserSessionManagerImpl implements UserSessionManager {

    public static volatile UserSessionManagerImpl INSTANCE;

    public static UserSessionManagerImpl getInstance() {
        if (INSTANCE == null) {
            synchronized (UserSessionManagerImpl.class) {
                if (INSTANCE == null) {
                    INSTANCE = new UserSessionManagerImpl();
                }
            }
        }
        return INSTANCE;
    }

    public UserSessionManagerImpl() {
    }

    /**
     * Counts the user as logged in whenever auto-login is enabled.
     */
    public boolean isLoggedIn() {
        return AccountRepository.getInstance().isAutoLoginEnabled();
    }

    @Override
    public boolean isPlayed() {
        return SettingPreference.isDeviceGuidePlayed();
    }

    @Override
    public void setPlayed(boolean value) {
        SettingPreference.setDeviceGuidePlayed(value);
    }

    @Override
    public void fetchUserInfo(BaseNetCallback<UserInfo> netCallback) {
        // When not logged in it returns without calling the callback, so the caller gets no
        // response at all.
        if (!isLoggedIn()) {
            return;
        }
        // Requests the info for the id of the user currently held in UserSession.
        AccountManager.getUserInfo(UserSession.getInstance().getUserInfo().getId(), netCallback);
    }

    @Override
    public void clearCallback() {
        // Clears the shared static presenter, which affects every user of UpdateManager.
        UpdateManager.callback = null;
    }

    @Override
    public void sendStatistics(String args) {
        StatisticsManager.getInstance().sendInfo(args);
    }

    @Override
    public void registerCallback(UpdateManager.UpdateCallback callback) {
        // Registering works by starting an update check with the given callback.
        UpdateManager.checkUpdate(callback);
    }

}
