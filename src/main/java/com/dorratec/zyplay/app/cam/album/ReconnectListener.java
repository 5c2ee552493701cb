/*
 * Handles the network list's reconnect and load-failure events for the album fragment through its
 * public fields. A failed load is reported as a closed storage card. Reconnect opens the card,
 * shows the loading view and arms the shared 10-second loadTimeout; on expiry that timer hides
 * loading and re-shows the dialogs for any condition still down.
 */
package com.dorratec.zyplay.app.cam.album;

import com.dorratec.zyplay.app.cam.album.albumlist.CamAlbumListFragment;
import com.dorratec.zyplay.app.camera.CameraUtils;

import app.storage.TimerHelper;

public class ReconnectListener implements CamAlbumListFragment.OnReconnectDeviceListener {
    private final CamAlbumFragment fragment;

    public ReconnectListener(CamAlbumFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onLoadFailed() {
        fragment.presenter.onSdCardChanged(Boolean.FALSE);
    }

    @Override
    public void reconnect() {
        fragment.showLoadingView();
        CameraUtils.setStorageCardState(true);
        fragment.loadTimeout = TimerHelper.startDelay(10000L, () -> handleLoadFailure());
    }

    private void handleLoadFailure() {
        if (fragment.isActivityGone()) {
            return;
        }
        fragment.hideLoadingView();
        fragment.presenter.refreshViewState();
    }
}
