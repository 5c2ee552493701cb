/*
 * LiveData observer that asks the given MePresenter to refresh its user view on each UserInfo
 * change; the new UserInfo value itself is never read.
 */
package me;

import androidx.lifecycle.Observer;

import com.dorratec.accountcore.data.database.model.UserInfo;
import com.dorratec.zyplay.app.me.MePresenter;

public final class UserInfoObserver implements Observer<UserInfo> {
    public final MePresenter callback;

    public UserInfoObserver(MePresenter target) {
        callback = target;
    }

    @Override
    public final void onChanged(UserInfo userInfo) {
        callback.refreshUserView();
    }
}
