/*
 * Reruns the view model's refreshBusyState on every change and ignores the value, so null and
 * repeated values trigger it too.
 */
package com.dorratec.zyplay.app.cam.viewmodel;

import androidx.lifecycle.Observer;

public final class RefreshObserver implements Observer {
    public final CameraVideoViewModel viewModel;

    public RefreshObserver(CameraVideoViewModel cameraVideoViewModel) {
        this.viewModel = cameraVideoViewModel;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object ignored) {
        this.viewModel.refreshBusyState();
    }
}
