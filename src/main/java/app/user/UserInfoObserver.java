/*
 * A raw LiveData Observer that ignores the emitted value and calls onUserInfoChanged on the held
 * presenter after every change.
 */
package app.user;

import androidx.lifecycle.Observer;

import com.dorratec.zyplay.app.me.MePresenter;

public final class UserInfoObserver implements Observer {
    public final MePresenter target;

    @Override
    public final void onChanged(Object value) {
        this.target.onUserInfoChanged();
    }

    public UserInfoObserver(MePresenter target) {
        super();
        this.target = target;
    }
}
