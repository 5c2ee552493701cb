/*
 * Observer that reruns the view model's refreshBusyState on every change. The value is cast to
 * Integer, so a non-Integer value throws ClassCastException.
 */
package com.dorratec.zyplay.app.cam.viewmodel;

import androidx.lifecycle.Observer;

public final class ChangeRefreshObserver implements Observer {
    public final CameraVideoViewModel viewModel;

    public ChangeRefreshObserver(CameraVideoViewModel cameraVideoViewModel) {
        this.viewModel = cameraVideoViewModel;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object value) {
        Integer num = (Integer) value;
        this.viewModel.refreshBusyState();
    }
}
