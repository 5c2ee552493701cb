/*
 * Tracks wifi, camera and SD card availability as three flags, all starting true, and turns
 * changes in them into view dialogs. Each change callback sets its flag. On loss it also marks a
 * pending check and shows a dialog; on recovery it dismisses the dialog and calls
 * notifyIfAllReady. notifyIfAllReady tells the view that reconnection succeeded only when all
 * three flags are true and a loss happened since the last success or setConnectionState.
 * onAlbumSelected shows album data only while every flag is true.
 */
package com.dorratec.zyplay.app.cam.album;

import com.dorratec.zyplay.app.cam.album.AlbumContract.AlbumPresenterContract;
import com.dorratec.zyplay.app.cam.album.AlbumContract.AlbumView;
import com.dorratec.zyplay.app.cam.album.data.CamAlbumData;
import com.dorratec.zyplay.app.camera.CameraUtils;

import filelist.FileListLoader;

public class AlbumPresenter implements AlbumPresenterContract {

    public AlbumView view;
    public boolean wifiConnected = true;
    public boolean sdCardOpen = true;
    public boolean cameraConnected = true;
    public boolean pendingCheck = false;

    public AlbumPresenter(AlbumContract.AlbumView view) {
        this.view = view;
        // The view receives this presenter before the constructor returns, so it can call back at
        // once.
        this.view.setPresenter(this);
    }

    @Override
    public void start() {

    }

    @Override
    public boolean isSdCardOpen() {
        return sdCardOpen;
    }

    /**
     * For example, wifi drops and then the camera drops. Wifi returning does nothing because the
     * camera is still down. The camera returning fires onReconnectSuccess and clears pendingCheck,
     * so a later recovery without a new loss fires nothing.
     */
    public final void notifyIfAllReady() {
        /*
          camera, card, wifi都好了，执行重连成功逻辑
          */
        if (wifiConnected && cameraConnected && sdCardOpen && pendingCheck) {
            view.onReconnectSuccess();
            pendingCheck = false;
        }
    }

    @Override
    public void checkConnectionState() {
        // These checks are independent, so several dialogs can be requested at once.
        if (!wifiConnected) {
            view.showWifiStateDialog();
        }
        if (!cameraConnected) {
            view.showWifiStateDialogWithRetry();
        }
        if (!sdCardOpen) {
            view.showCameraStateDialog();
        }
    }

    @Override
    public void setConnectionState(boolean cameraConnected, boolean wifiConnected,
                                   boolean sdCardOpen) {
        this.cameraConnected = cameraConnected;
        this.wifiConnected = wifiConnected;
        this.sdCardOpen = sdCardOpen;
        // A bulk state set counts as a fresh baseline and is not an interruption, so no reconnect
        // success follows from it.
        this.pendingCheck = false;
    }

    @Override
    public void onAlbumSelected(CamAlbumData albumData) {
        // Every failing condition shows its own dialog, and the album is not shown until all pass.
        if (!wifiConnected || !cameraConnected || !sdCardOpen) {
            if (!wifiConnected) {
                view.showWifiStateDialog();
            }
            if (!cameraConnected) {
                view.showWifiStateDialogWithRetry();
            }
            if (!sdCardOpen) {
                view.showCameraStateDialog();
            }
            return;
        }
        view.showAlbumData(albumData);
    }

    @Override
    public void onWifiConnectChanged(Boolean connected) {
        // The argument is unboxed, so null throws NullPointerException.
        if (connected) {
            this.wifiConnected = true;
            view.dismissWifiDialog();
            notifyIfAllReady();
        } else {
            this.wifiConnected = false;
            pendingCheck = true;
            view.showWifiStateDialog();
        }
    }

    @Override
    public void onCameraConnectChanged(Boolean connected) {
        if (connected) {
            this.cameraConnected = true;
            view.dismissWifiDialogAfterConnect();
            notifyIfAllReady();
        } else {
            this.cameraConnected = false;
            pendingCheck = true;
            view.showWifiStateDialogWithRetry();
        }
    }

    @Override
    public void onSdCardChanged(Boolean opened) {
        if (opened) {
            this.sdCardOpen = true;
            view.dismissCameraDialog();
            notifyIfAllReady();
        } else {
            this.sdCardOpen = false;
            pendingCheck = true;
            view.showCameraStateDialog();
        }
    }

    @Override
    public void release() {
        //当前的异步请求也取消掉
        FileListLoader.cancelListRequest();
        // Recording is disabled only while the card is reported open.
        if (sdCardOpen) {
            CameraUtils.setRecordingEnabled(false);
        }
    }
}
