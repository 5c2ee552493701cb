/*
 * Passes each newly created activity to MainApplication.applyUCropStyle through the ActivityStack
 * creation callback.
 */
package app.core;

import android.app.Activity;

import com.dorratec.zyplay.MainApplication;

import appstack.ActivityStack;

public final class ActivityTracker implements ActivityStack.ActivityCallback {
    @Override
    public final void onActivityCreated(Activity activity) {
        MainApplication.applyUCropStyle(activity);
    }
}
