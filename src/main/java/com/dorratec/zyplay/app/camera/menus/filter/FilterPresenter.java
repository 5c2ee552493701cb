/*
 * Presenter for the filter menu: on creation it takes the camera config store singleton and
 * registers itself with its view; start and release do nothing.
 */
package com.dorratec.zyplay.app.camera.menus.filter;

import app.repository.CameraConfigStore;
import app.repository.DefaultCameraConfigStore;

import java.util.Objects;

public class FilterPresenter implements FilterContract.Presenter {

    public FilterContract.View2 view;
    public CameraConfigStore model;

    public FilterPresenter(FilterContract.View2 view) {
        this.model = DefaultCameraConfigStore.getInstance();
        this.view = Objects.requireNonNull(view, "view == null");
        this.view.setPresenter(this);
    }

    @Override
    public void start() {
    }

    @Override
    public void release() {

    }
}
