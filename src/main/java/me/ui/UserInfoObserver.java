/*
 * LiveData observer that casts each new value to UserInfo and then notifies the presenter through
 * onUserInfoChanged, without passing the value on.
 */
package me.ui;

import androidx.lifecycle.Observer;

import com.dorratec.accountcore.data.database.model.UserInfo;
import com.dorratec.zyplay.app.me.MePresenter;

public final class UserInfoObserver implements Observer {
   public final MePresenter view;

   public UserInfoObserver(MePresenter view) {
      this.view = view;
   }

   @Override
   public final void onChanged(Object value) {
      MePresenter presenter = this.view;
      UserInfo info = (UserInfo) value;
      presenter.onUserInfoChanged();
   }
}
