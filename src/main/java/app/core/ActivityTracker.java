package app.core;

import android.app.Activity;

import com.dorratec.zyplay.MainApplication;

import activity.ActivityStack;

public final class ActivityTracker implements ActivityStack.ActivityCallback {
    @Override
    public final void onActivityReady(Activity activity) {
        // Runs once per activity as it becomes ready.
        MainApplication.applyUCropStyle(activity);
    }
}
