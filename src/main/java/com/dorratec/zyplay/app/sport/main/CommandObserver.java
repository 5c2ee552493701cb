/*
 * Turns command codes published on the activity's command LiveData into the main screen's
 * connected or disconnected look. Code 29 re-enables the controls, shows power and mode, tells the
 * presenter about the link and the preview start, schedules a working-mode reset and a Wi-Fi
 * refresh, and pushes three-axis data. Code 18 disables the controls and hides the power, mode and
 * status indicators. Other codes change nothing.
 */
package com.dorratec.zyplay.app.sport.main;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;

import com.dorratec.zyplay.R;
import com.dorratec.zyplay.app.camera.CameraUtils;

public class CommandObserver implements Observer<Integer> {
    public final SpcMainActivity activity;
    
    public CommandObserver(SpcMainActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onChanged(@Nullable Integer command) {
        switch (command) {
            case 29:    // 蓝牙已连接
                SpcMainActivity.applyControlsDisabled(activity, false);
                activity.powerText.setVisibility(View.VISIBLE);
                activity.bleIcon.setImageResource(R.drawable.ic_pro_ble_on);
                activity.modeIcon.setVisibility(View.VISIBLE);
                
                // wifiIcon serves only as a UI-thread handler here: the working-mode reset runs
                // 300 ms later, and the Wi-Fi refresh runs at 500 ms.
                activity.wifiIcon.postDelayed(() -> SpcMainActivity.getWorkingModeViewModel(activity).reset(), 300);
                activity.presenter.onBleConnected();
                activity.presenter.onPreviewStart();
                activity.wifiIcon.postDelayed(() -> SpcMainActivity.getWifiViewModel(activity).refreshWifiStatus(), 500);
    
                CameraUtils.pushThreeAxisData();
                break;
            case 18:    // 蓝牙已断开
                SpcMainActivity.applyControlsDisabled(activity, true);
                activity.powerText.setVisibility(View.INVISIBLE);
                activity.bleIcon.setImageResource(R.drawable.ic_pro_ble_off);
                activity.wifiIcon.setImageResource(R.drawable.ic_spc_wifi_off);
                activity.modeIcon.setVisibility(View.INVISIBLE);
                activity.statusIcon.setVisibility(View.INVISIBLE);
                break;
            default:
                break;
        }
    }
}
