/*
 * Sets the activity's requested orientation from the device tilt that an OrientationEventListener
 * reports, and lets the user force portrait or landscape with toggleOrientation. The sensor
 * callback acts only after enable() registers it, and then only while autoRotateEnabled is set and
 * Windows.canRotate allows it. A user toggle sets userLocked, which stops sensor readings from
 * changing the screen until the device is physically turned to the chosen side. The restore flags
 * record which side the lock was taken toward.
 */
package app.muxer;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.view.OrientationEventListener;

import com.dorratec.common.util.Windows;

public class OrientationLock {

    public boolean landscape = false;

    public boolean userLocked = false;

    public boolean restoreLandscape = true;

    public boolean restorePortrait = true;

    public boolean autoRotateEnabled;

    public Activity activity;

    public OrientationEventListener orientationListener;

    public OrientationLock(Activity activity) {
        this.activity = activity;
        orientationListener = new OrientationEventListener(this.activity) {
            @Override
            public void onOrientationChanged(int orientation) {
                if (Windows.canRotate(OrientationLock.this.activity) && autoRotateEnabled) {
                    updateOrientation(orientation);
                }
            }
        };
    }

    /**
     * Flips between portrait and landscape and locks out sensor changes. Clearing restoreLandscape
     * or restorePortrait marks the side that the lock was taken toward, so updateOrientation keeps
     * the lock until the device reaches that side.
     */
    public void toggleOrientation() {
        if (activity != null) {
            userLocked = true;
            if (!landscape) {
                activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                restoreLandscape = false;
                landscape = true;
            } else {
                activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                restorePortrait = false;
                // 竖向
                landscape = false;
            }
        }
    }

    public void enable() {
        orientationListener.enable();
    }

    public final void updateOrientation(int orientation) {
        // Readings fall into three bands: upright (330 to 30), 230 to 310, and 50 to 130. Readings
        // in the gaps and -1 change nothing. Example: after a toggle from portrait to landscape, a
        // reading of 10 keeps the lock. A reading of 270 then releases it without a new request,
        // and a later 10 requests portrait.
        if (orientation >= 0 && orientation <= 30 || orientation >= 330) {
            if (userLocked) {
                if (!landscape || restoreLandscape) {
                    restorePortrait = true;
                    userLocked = false;
                    landscape = false;
                }
            } else {
                if (landscape) {
                    activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                    landscape = false;
                    userLocked = false;
                }
            }
        } else if (orientation >= 230 && orientation <= 310) {
            if (userLocked) {
                if (landscape || restorePortrait) {
                    restoreLandscape = true;
                    userLocked = false;
                    landscape = true;
                }
            } else {
                activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                landscape = true;
                userLocked = false;
            }
        } else if (orientation >= 50 && orientation <= 130) {
            if (userLocked && landscape || !userLocked) {
                Windows.setReverseLandscape(activity);
                landscape = true;
                userLocked = false;
            }
        }
    }

    public void disable() {
        orientationListener.disable();
    }

    public void setAutoRotateEnabled(boolean autoRotateEnabled) {
        this.autoRotateEnabled = autoRotateEnabled;
    }

}
