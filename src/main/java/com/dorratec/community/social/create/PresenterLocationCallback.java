/*
 * Passes location events from LocationManager2 to the presenter: a failure only updates the view,
 * and a fix is reverse-geocoded on the background executor.
 */
package com.dorratec.community.social.create;

import com.dorratec.common.util.AppExecutors;

import map.location.LocationManager2;

public class PresenterLocationCallback implements LocationManager2.LocationCallback {

    private final CreatePresenterImpl presenter;

    public PresenterLocationCallback(final CreatePresenterImpl presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onLocationFailed() {
        presenter.view.showLocationLoading();
    }

    @Override
    public void onLocationReceived(final double longitude, final double latitude) {
        // The fix goes to resolveAddress off the calling thread, which stores the coordinates for
        // the next submit.
        AppExecutors.getInstance().background().execute(() -> presenter.resolveAddress(longitude, latitude));
    }
}
