package com.dorratec.community.social.nearsocial;

import com.dorratec.common.util.AppExecutors;

import map.location.LocationManager2;

public class SocialNearLocationCallback implements LocationManager2.LocationCallback {
    public final SocialNearPresenter presenter;

    public SocialNearLocationCallback(final SocialNearPresenter presenter){
        this.presenter = presenter;
    }

    @Override
    public void onLocationFailed() {
        // A failure also ends updates; the view gets no call.
        presenter.stopLocationUpdates();
    }

    @Override
    public void onLocationReceived(final double longitude, final double latitude) {
        // One fix is enough: updates stop on the first result, before the view is told (on the
        // main thread, where it moves the map and sets the view model's filter).
        presenter.stopLocationUpdates();
        AppExecutors.getInstance().mainThread().execute(() -> {
            presenter.forwardLocation(longitude, latitude);
        });
    }
}
