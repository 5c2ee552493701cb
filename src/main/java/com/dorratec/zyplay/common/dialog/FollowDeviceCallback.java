/*
 * Handles the device's answer to a PTZ scene query. It converts the scene to per-row axis values,
 * shows them in the CustomSceneDialog table and stores them under the follow-device mode.
 */
package com.dorratec.zyplay.common.dialog;

import com.dorratec.zyplay.app.data.db.entities.ThreeAxis;

import app.device.rx.PtzScene;

import app.callback2.ValueCallback2;

import app.repository2.PtzSceneModeManager;

import java.util.Map;

public class FollowDeviceCallback implements ValueCallback2<PtzScene> {

    public final CustomSceneDialog dialog;

    public FollowDeviceCallback(final CustomSceneDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onError2(Throwable e) {
    }

    @Override
    public void call(PtzScene ptzScene) {
        // A null context means the dialog is no longer attached, so nothing is touched.
        if (dialog.getContext() == null) {
            return;
        }

        final Map<String, ThreeAxis> map = PtzSceneModeManager.toThreeAxisMap(ptzScene);
        // View.post runs the refresh on the UI thread, whatever thread this answer arrives on.
        dialog.sceneTable.post(() -> dialog.refreshAxisViews(map));
        dialog.ensureStore();
        // ensureStore reopens the store if onStop already closed it.
        dialog.sceneStore.updateMode("ptz_follow_device", map);
    }
}
