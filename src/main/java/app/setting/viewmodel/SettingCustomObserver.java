/*
 * Casts each observed value to String and shows it through SettingCustomActivity.showMessage; the
 * int constructor ignores its argument.
 */
package app.setting.viewmodel;

import androidx.lifecycle.Observer;

import com.dorratec.zyplay.app.me.set.SettingCustomActivity;

public final class SettingCustomObserver implements Observer {

    public SettingCustomObserver() {}

    @Override
    public final void onChanged(Object t) {
        SettingCustomActivity.showMessage((String) t);
    }

    public SettingCustomObserver(int i) {}
}
