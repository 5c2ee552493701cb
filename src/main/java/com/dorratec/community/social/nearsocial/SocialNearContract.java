/*
 * Pairs the nearby-map screen's view, which receives location fixes longitude first, with a
 * presenter that starts and stops location updates.
 */
package com.dorratec.community.social.nearsocial;

import ui.MvpView;
import ui.Playable;

public class SocialNearContract {
    public interface NearView extends MvpView<NearPresenter> {
        void onLocationChanged(Double longitude, Double latitude);
    }

    public interface NearPresenter extends Playable {
        void startLocationUpdates();
        void stopLocationUpdates();
    }
}
