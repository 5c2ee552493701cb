/*
 * Declares session actions: the device-guide played flag, fetching user info, sending statistics,
 * and registering or clearing the update callback.
 */
package app.repository;

import com.dorratec.accountcore.data.database.model.UserInfo;

import app.errors.BaseNetCallback;

import app.repository2.UpdateManager;

public interface UserSessionManager {

    boolean isPlayed();

    void setPlayed(boolean value);

    void fetchUserInfo(BaseNetCallback<UserInfo> netCallback);

    void clearCallback();

    void sendStatistics(String args);

    void registerCallback(UpdateManager.UpdateCallback presenter);

}
