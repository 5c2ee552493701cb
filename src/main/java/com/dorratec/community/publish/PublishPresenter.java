/*
 * Presenter that registers itself with its view when constructed, sets the view's cover, location
 * and storage state from permission checks in start, and passes location and add-works clicks on
 * to the view.
 */
package com.dorratec.community.publish;

public class PublishPresenter implements PublishContract.Presenter {

    public PublishContract.View2 view;

    public PublishPresenter(PublishContract.View2 view) {
        this.view = view;
        // The view gets this presenter before start is called, so it can route user actions back
        // here.
        this.view.setPresenter(this);
    }

    @Override
    public void start() {
        view.setCoverEnabled(!view.hasStoragePermission());
        view.setLocationEnabled(!view.hasLocationPermission());
        view.setStorageGranted(view.hasStoragePermission());
    }

    @Override
    public void onGetLocationClick() {
        view.requestLocationPermission();
    }

    @Override
    public void onAddWorksClick() {
        view.showAddDialog();
    }
    @Override
    public void release() {

    }
}
