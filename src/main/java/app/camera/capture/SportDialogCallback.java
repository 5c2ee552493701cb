/*
 * Result callback that casts the delivered object to Point2 and hands it, together with the stored
 * fragment and view, to SportDialogFragment.addPointStatic. Errors are ignored.
 */
package app.camera.capture;

import android.view.View;

import app.control.Point2;

import com.dorratec.zyplay.app.camera.menus.capture.SportDialogFragment;

import callback.ResultCallback;

public final class SportDialogCallback implements ResultCallback {

    public final SportDialogFragment fragment;
    public final View view;

    public SportDialogCallback(SportDialogFragment fragment, View view) {
        this.fragment = fragment;
        this.view = view;
    }

    @Override
    public void onError(Throwable error) {

    }

    @Override
    public final void call(Object object) {
        // A result that is not a Point2 throws ClassCastException at this cast.
        SportDialogFragment.addPointStatic(fragment, view, (Point2) object);
    }

}
