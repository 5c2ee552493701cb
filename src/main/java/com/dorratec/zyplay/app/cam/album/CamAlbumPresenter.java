/*
 * Tracks three device conditions (Wi-Fi, camera and storage card) and turns their changes into
 * view calls. A condition going false shows its dialog and marks a pending refresh. One going true
 * dismisses its dialog, and once all three hold after a loss, reconnect success is reported one
 * time. Album picks play only when all three hold. The fragment seeds the state through
 * setDeviceState and its LiveData callbacks keep it current; release clears the file list cache
 * and closes the card if it is open.
 */
package com.dorratec.zyplay.app.cam.album;

import com.dorratec.zyplay.app.cam.album.data.CamAlbumData;
import com.dorratec.zyplay.app.camera.CameraUtils;

import camapi.CamFileListApi;

public class CamAlbumPresenter implements CamAlbumContract.Presenter {
    /**
     * All flags start true, so no dialogs show before setDeviceState; pendingRefresh records that
     * some condition was lost since then.
     */
    public boolean cameraConnected = true, wifiConnected = true,
            sdCardOpen = true, pendingRefresh = false;
    public CamAlbumContract.View2 view;

    public CamAlbumPresenter(CamAlbumContract.View2 view) {
        this.view = view;
        view.setPresenter(this);
    }
    @Override
    public void start() {
    }

    @Override
    public void refreshViewState() {
        if(!wifiConnected){
            view.showCameraDisconnectDialog();
        }
        if(!cameraConnected){
            view.showCameraConnectDialog();
        }
        if(!sdCardOpen){
            view.showAlbumStateDialog();
        }
    }

    @Override
    public void setDeviceState(boolean cameraConnected, boolean wifiConnected, boolean sdCardOpen) {
        this.cameraConnected = cameraConnected;
        this.wifiConnected = wifiConnected;
        this.sdCardOpen = sdCardOpen;
        this.pendingRefresh = false;
    }

    @Override
    public void onAlbumSelected(CamAlbumData model) {
        if (wifiConnected && cameraConnected && sdCardOpen) {
            view.showAlbumList(model);
        } else {
            if (!wifiConnected) {
                view.showCameraDisconnectDialog();
            }
            if (!cameraConnected) {
                view.showCameraConnectDialog();
            }
            if (!sdCardOpen) {
                view.showAlbumStateDialog();
            }
        }
    }

    @Override
    public void onCameraConnectChanged(Boolean connect) {
        // connect must not be null, because it is unboxed.
        if (connect) {
            wifiConnected = true;
            view.closeCameraStateDialog();
            notifyIfAllReady();
        } else {
            wifiConnected = false;
            pendingRefresh = true;
            view.showCameraDisconnectDialog();
        }
    }

    @Override
    public void onWifiConnectChanged(Boolean connect) {
        if (connect) {
            cameraConnected = true;
            view.dismissCameraStateDialog();
            notifyIfAllReady();
        } else {
            cameraConnected = false;
            pendingRefresh = true;
            view.showCameraConnectDialog();
        }
    }

    @Override
    public void onSdCardChanged(Boolean connect) {
        if (connect) {
            sdCardOpen = true;
            view.dismissAlbumStateDialog();
            notifyIfAllReady();
        } else {
            sdCardOpen = false;
            pendingRefresh = true;
            view.showAlbumStateDialog();
        }
    }

    /**
     * Example: Wi-Fi drops, so wifiConnected is false and pendingRefresh true, and then the card
     * closes. When Wi-Fi returns the card is still closed and nothing fires. When the card reopens
     * all three hold, onReconnectSuccess runs once and pendingRefresh is cleared.
     */
    public final void notifyIfAllReady() {
        if (wifiConnected && cameraConnected && sdCardOpen) {
            if (pendingRefresh) {
                view.onReconnectSuccess();
                pendingRefresh = false;
            }
        }
    }

    @Override
    public boolean isSdCardOpen() {
        return sdCardOpen;
    }

    @Override
    public void release() {
        CamFileListApi.clear();
        // The card is turned off only if it is still marked open.
        if (sdCardOpen) {
            CameraUtils.setStorageCardState(false);
        }
    }
}
