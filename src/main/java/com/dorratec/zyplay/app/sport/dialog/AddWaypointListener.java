/*
 * Handles taps on the waypoint add button: it refuses when the device is disconnected, when the
 * firmware lacks support, when the list is already full or when the tap is too rapid; otherwise it
 * appends a new WayPoints to the dialog's adapter, sends it to the camera and scrolls to it.
 */
package com.dorratec.zyplay.app.sport.dialog;

import android.view.View;

import com.dorratec.device.DeviceManager;
import com.dorratec.zyplay.R;
import com.dorratec.zyplay.app.camera.CameraUtils;
import com.dorratec.zyplay.app.camera.menus.capture.WayPoints;

import utils.ToastUtil;
import app.muxer.UiUtils;

/**
* Waypoint addition click handling
*/
public class AddWaypointListener implements View.OnClickListener {
    public final SpcMovingVideoDialog dialog;

    public AddWaypointListener(final SpcMovingVideoDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        if (!DeviceManager.isConnected()) {
            ToastUtil.showToast(v, R.string.camera_hint_unconnected);
            return;
        }
        if (!DeviceManager.Holder.INSTANCE.getVersionInfo().isSupported()) {
            ToastUtil.showToast(v, R.string.firware_hint_low_version);
            return;
        }

        // Refuses once the adapter count is above 5, using the same adapter that the dialog's
        // start check reads.
        if (dialog.waypointAdapter.getItemCount() > 5) {
            ToastUtil.showToast(v, R.string.hint_no_more_locations);
            return;
        }
        if (UiUtils.isRapidClick()) {
            return;
        }
        WayPoints point = new WayPoints();
        dialog.waypointAdapter.addData(point);
        CameraUtils.sendWayPoint(point);
        // Posted so that the scroll runs after the list has laid out the new item; count minus one
        // is the last position.
        dialog.waypointList.post(() -> dialog.waypointList.smoothScrollToPosition(dialog.waypointAdapter.getItemCount() - 1));
    }
}
