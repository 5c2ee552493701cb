/*
 * Defines the two sides of the camera album screen. The presenter keeps three device conditions
 * (Wi-Fi, camera and storage card), receives their changes and album picks, and decides what the
 * view shows; start and release come through Playable. The view side, typed on this presenter
 * through MvpView, only shows and dismisses dialogs and plays albums.
 */
package com.dorratec.zyplay.app.cam.album;

import com.dorratec.zyplay.app.cam.album.data.CamAlbumData;

import ui.MvpView;
import ui.Playable;

public interface CamAlbumContract {
    interface Presenter extends Playable {
        boolean isSdCardOpen();

        void refreshViewState();
        /**
         * Sets the starting state, which the presenter takes as a baseline rather than as a loss
         * to recover from.
         */
        void setDeviceState(boolean cameraConnected, boolean wifiConnected, boolean sdCardOpen);
        void onAlbumSelected(CamAlbumData model);
        void onCameraConnectChanged(Boolean connect);
        void onWifiConnectChanged(Boolean connect);
        void onSdCardChanged(Boolean connect);
    }

    interface View2 extends MvpView<Presenter> {
        /**
         * 加载 Dialog 提示
         */
        void showAlbumStateDialog();
        /**
         * 关闭 AlbumStateDialog
         */
        void dismissAlbumStateDialog();
        /**
         * 播放资源
         */
        void showAlbumList( CamAlbumData model);
        /**
         * 显示 Wi-Fi 断开 Dialog
         */
        void showCameraDisconnectDialog();
        /**
         * 关闭 Wi-Fi 无连接的 Dialog
         */
        void closeCameraStateDialog();
        /**
         * 关闭 camera state Dialog
         */
        void dismissCameraStateDialog();
        /**
         * 重连处理
         */
        void onReconnectSuccess();
        /**
         * 显示云台未连接 Dialog
         */
        void showCameraConnectDialog();
    }
}
