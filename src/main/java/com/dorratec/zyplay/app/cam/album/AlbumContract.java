/*
 * Declares the two sides of a camera album screen. The presenter tracks wifi, camera and SD card
 * state and picks which dialogs to show. The view shows and dismisses those dialogs and renders
 * the chosen album.
 */
package com.dorratec.zyplay.app.cam.album;

import app.logging.BaseView;
import app.logging.ManagedComponent;

import com.dorratec.zyplay.app.cam.album.data.CamAlbumData;

public interface AlbumContract {

    interface AlbumPresenterContract extends ManagedComponent {

        void checkConnectionState();

        /**
         * Parameter order is camera, wifi, then SD card. Callers must keep this order, since all
         * three are booleans and a swap still compiles.
         */
        void setConnectionState(boolean cameraConnected, boolean wifiConnected, boolean sdCardOpen);

        void onAlbumSelected(CamAlbumData albumData);

        boolean isSdCardOpen();

        void onWifiConnectChanged(Boolean connected);

        void onCameraConnectChanged(Boolean connected);

        void onSdCardChanged(Boolean opened);
    }

    interface AlbumView extends BaseView<AlbumPresenterContract> {

        void showWifiStateDialog();

        void dismissWifiDialog();

        void dismissWifiDialogAfterConnect();

        /**
         * Called by the presenter once all three connections are back after an interruption.
         */
        void onReconnectSuccess();

        void showWifiStateDialogWithRetry();

        void dismissCameraDialog();

        void showCameraStateDialog();

        void showAlbumData(CamAlbumData albumData);
    }
}
