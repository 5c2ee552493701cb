/*
 * Tracks whether Wi-Fi, the camera and the SD card are available, and drives the album view from
 * that state. Each state callback sets its flag and shows or dismisses the matching dialog. A drop
 * also marks a pending reconnect, which notifyIfReady reports once, when all three flags are true
 * again. Album data reaches the view only while all three hold.
 */
package com.dorratec.zyplay.app.cam.album;

import com.dorratec.zyplay.app.cam.album.data.CamAlbumData;
import com.dorratec.zyplay.app.camera.CameraHelper;

import vd.FileListApi;

public class CamAlbumPresenterImpl implements CamAlbumContract.CamAlbumPresenter {

  public CamAlbumContract.CamAlbumView view;
  public boolean cameraConnected = true;
  public boolean wifiConnected = true;
  public boolean sdCardOpen = true;
  // Set when a connection drops, so that its recovery is reported once everything is back.
  public boolean pendingReconnect = false;

  public CamAlbumPresenterImpl(final CamAlbumContract.CamAlbumView view) {
    this.view = view;
    view.setPresenter(this);
  }

  @Override public void start() {

  }

  @Override public boolean isSdCardOpen() {
    return sdCardOpen;
  }

  /**
   * The flag is cleared after reporting. For example, Wi-Fi returning after a drop gives one
   * onReconnectSuccess, but a later camera reconnect with no new drop gives none.
   */
  public final void notifyIfReady() {
    if (wifiConnected && cameraConnected && sdCardOpen && pendingReconnect) {
      view.onReconnectSuccess();
      pendingReconnect = false;
    }
  }

  @Override public void refreshDialogs() {
    if (!wifiConnected) {
      view.showWifiDialog();
    }
    if (!cameraConnected) {
      view.showCameraDialog();
    }
    if (!sdCardOpen) {
      view.showSdCardDialog();
    }
  }

  /**
   * Overwrites all three flags and drops any pending reconnect, so no success is reported for a
   * drop seen before this call.
   */
  @Override public void setDeviceState(boolean cameraS, boolean wifiS, boolean sdCardS) {
    cameraConnected = cameraS;
    wifiConnected = wifiS;
    sdCardOpen = sdCardS;
    pendingReconnect = false;
  }

  /**
   * If any flag is false, the data is not shown, and a dialog opens for each missing condition.
   */
  @Override public void onAlbumData(CamAlbumData data) {
    if (wifiConnected && cameraConnected && sdCardOpen) {
      view.showAlbumData(data);
    } else {
      if (!wifiConnected) {
        view.showWifiDialog();
      }
      if (!cameraConnected) {
        view.showCameraDialog();
      }
      if (!sdCardOpen) {
        view.showSdCardDialog();
      }
    }
  }

  @Override public void onWifiStateChanged(Boolean connected) {
    if (connected) {
      wifiConnected = true;
      view.dismissWifiDialog();
      notifyIfReady();
    } else {
      wifiConnected = false;
      pendingReconnect = true;
      view.showWifiDialog();
    }
  }

  @Override public void onCameraStateChanged(Boolean connected) {
    if (connected) {
      cameraConnected = true;
      view.dismissCameraDialog();
      notifyIfReady();
    } else {
      cameraConnected = false;
      pendingReconnect = true;
      view.showCameraDialog();
    }
  }

  /**
   * Resets the storage card state only when the card was last seen open.
   */
  @Override public void release() {
    FileListApi.clear();
    if (sdCardOpen) {
      CameraHelper.setStorageCardState(false);
    }
  }

  @Override public void onSdCardStateChanged(Boolean connected) {
    if (connected) {
      sdCardOpen = true;
      view.dismissSdCardDialog();
      notifyIfReady();
    } else {
      sdCardOpen = false;
      pendingReconnect = true;
      view.showSdCardDialog();
    }
  }
}
