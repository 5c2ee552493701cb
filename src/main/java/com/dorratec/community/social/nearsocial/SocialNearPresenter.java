/*
 * Connects the shared LocationManager2 instance to the view: start() builds the
 * SocialNearLocationCallback that both start and stop calls hand to the manager, so start() must
 * run before them.
 */
package com.dorratec.community.social.nearsocial;

import map.location.LocationManager2;

public class SocialNearPresenter implements SocialNearContract.NearPresenter {

    public SocialNearContract.NearView view;
    public LocationManager2.LocationCallback locationCallback;

    public SocialNearPresenter(SocialNearContract.NearView view) {
        this.view = view;
    }

    /**
     * Hands a fix to the view's onLocationChanged, keeping longitude first.
     */
    public final void forwardLocation(double longitude, double latitude) {
        view.onLocationChanged(longitude, latitude);
    }

    @Override
    public void startLocationUpdates() {
        LocationManager2.Holder.INSTANCE.requestLocation(locationCallback);
    }

    @Override
    public void stopLocationUpdates() {
        LocationManager2.Holder.INSTANCE.stopLocation(locationCallback);
    }

    @Override
    public void start() {
        locationCallback = new SocialNearLocationCallback(this);
    }

    @Override
    public void release() {

    }
}
