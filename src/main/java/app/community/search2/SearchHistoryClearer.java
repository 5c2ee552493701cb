/*
 * Callback whose rejection tells the circle search activity to stop locating; acceptance does
 * nothing.
 */
package app.community.search2;

import com.dorratec.community.social.search.CircleSearchActivity;

import permission.ActionCallback;

public final class SearchHistoryClearer implements ActionCallback {
    public final CircleSearchActivity activity;

    @Override
    public void onAccepted() {
    }

    public SearchHistoryClearer(CircleSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onRejected() {
        this.activity.stopLocating();
    }
}
