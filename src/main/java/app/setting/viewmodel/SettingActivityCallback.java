/*
 * On confirm, opens the settings activity's dialog through the static SettingActivity.showDialog;
 * cancel does nothing.
 */
package app.setting.viewmodel;

import com.dorratec.zyplay.app.me.set.SettingActivity;

import permission.ActionCallback;

public final class SettingActivityCallback implements ActionCallback {

    public final SettingActivity activity;

    public SettingActivityCallback(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onConfirm() {
        SettingActivity.showDialog(activity);
    }

    @Override
    public void onCancel() {

    }
}
