/*
 * Keeps the pro screen in step with the stabilizer: connect and disconnect update the presenter's
 * accessory flag and the record icon. A disconnect also offers a dialog that can move to another
 * screen.
 */
package com.dorratec.zyplay.app.pro.ui;

import androidx.core.app.ActivityCompat;

import com.dorratec.device.Stabilizer;
import com.dorratec.zyplay.app.device.accessory.AccessoryDialog;
import com.dorratec.zyplay.app.device.dc.SybeNixActivity;

public class StabilizerCallback extends Stabilizer.DeviceStateListener {
    private final ProMainActivity activity;

    public StabilizerCallback(final ProMainActivity activity) {
        // The listener is registered and removed by the activity's resume and pause hooks.
        super(0);
        this.activity = activity;
    }

    @Override
    public void onStabilizerConnected() {
        ProMainActivity.getPresenter(activity).setAccessoryConnected(true);
        activity.refreshRecordIcon();
    }

    @Override
    public void onStabilizerDisconnected() {
        ProMainActivity.getPresenter(activity).setAccessoryConnected(false);
        activity.refreshRecordIcon();
        // On stabilizer disconnect, a dialog is offered. Its callback starts SybeNixActivity and
        // then finishes this activity.
        AccessoryDialog.show(activity.getSupportFragmentManager(), AccessoryDialog.STATE_MESSAGE_SWITCH_TO_CAMERA, false,
                fragment -> {
                    SybeNixActivity.start(activity);
                    ActivityCompat.finishAfterTransition(activity);
                });
    }
}
