/*
 * Action callback for the nearby social screen. refreshNearby restarts location updates through
 * the activity's presenter, and onSocialNearEmpty does nothing.
 */
package social.circle;

import com.dorratec.community.social.nearsocial.SocialNearActivity;

import permission.ActionCallback;

public final class SocialNearActionListener implements ActionCallback {

    private final SocialNearActivity activity;

    public SocialNearActionListener(SocialNearActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void refreshNearby() {
        activity.presenter.startLocationUpdates();
    }

    @Override
    public void onSocialNearEmpty() {

    }
}
