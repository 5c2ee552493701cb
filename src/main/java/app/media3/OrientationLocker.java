/*
 * Turns device-tilt readings into requested screen orientations for an activity. It also lets a
 * manual toggle force landscape or portrait until the device is physically turned to match. The
 * sensor listener passes readings to handleOrientation only while the Windows check passes and
 * enabled is true. enable and disable separately start and stop the sensor. toggleOrientation and
 * handleOrientation share landscape, switching and the two Allowed flags.
 */
package app.media3;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.view.OrientationEventListener;

import com.dorratec.common.util.Windows;

public class OrientationLocker {

    /**
     * Defaults to false, so readings are ignored until setEnabled(true) is called, even after
     * enable().
     */
    public boolean enabled;

    public Activity activity;

    public OrientationEventListener listener;

    public boolean landscape = false;
    /**
     * Set by toggleOrientation; while true, readings that contradict the forced orientation are
     * ignored.
     */
    public boolean switching = false;

    public boolean landscapeAllowed = true;
    public boolean portraitAllowed = true;

    public OrientationLocker(Activity activity) {
        this.activity = activity;
        this.listener = new OrientationEventListener(this.activity) {
            @Override
            public void onOrientationChanged(int orientation) {
                if (Windows.isRotationAllowed(OrientationLocker.this.activity) && enabled) {
                    handleOrientation(orientation);
                }
            }
        };
    }

    /**
     * Example: in portrait, a toggle requests landscape and clears landscapeAllowed. A portrait
     * reading of 10 then returns early, and the first reading in 230–310 ends switching without
     * requesting anything new.
     */
    public void toggleOrientation() {
        if (activity != null) {
            switching = true;
            if (!landscape) {
                activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                landscapeAllowed = false;
                landscape = true;
            } else {
                activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                portraitAllowed = false;
                landscape = false;
            }
        }
    }

    /**
     * Readings in the gaps 31–49, 131–229 and 311–329 change nothing, and neither does -1 for a
     * device lying flat.
     */
    public final void handleOrientation(int orientation) {
        // 竖屏
        if (orientation >= 0 && orientation <= 30 || orientation >= 330) {
            if (switching) {
                if (landscape && !landscapeAllowed) {
                    return;
                }
                portraitAllowed = true;
                switching = false;
                landscape = false;
            } else if (landscape) {
                activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                landscape = false;
                switching = false;
            }
            // 横屏
        } else if (orientation >= 230 && orientation <= 310) {
            if (switching) {
                if (!landscape && !portraitAllowed) {
                    return;
                }
                landscapeAllowed = true;
                switching = false;
                landscape = true;
            } else {
                activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                landscape = true;
                switching = false;
            }
            // 反向横屏
        } else if (orientation >= 50 && orientation <= 130) {
            // Reverse landscape is applied unless a toggle toward portrait is still pending.
            if ((switching && landscape) || !switching) {
                Windows.setReverseLandscape(activity);
                landscape = true;
                switching = false;
            }
        }
    }

    public void disable() {
        listener.disable();
    }

    public void enable() {
        listener.enable();
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

}
