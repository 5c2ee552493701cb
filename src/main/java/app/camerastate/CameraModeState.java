/*
 * Integer parameter holding the current camera mode, starting at MODE_PHOTO, with predicates that
 * test the stored value against the mode constants. The modes list offers eight of the nine
 * constants; MODE_NIGHT is left out of it but is what isMultiShot tests. set skips the base update
 * when the value is unchanged.
 */
package app.camerastate;

import logger.AppLogger;

import androidx.annotation.RestrictTo;

import app.parameter.BaseParameter;

import debug.DebugLog;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.List;

public class CameraModeState extends BaseParameter<Integer> {
    /**
     * Values are not in declaration order: MODE_NIGHT is 9 while the others cover 1 to 8.
     */
    public static final int
            MODE_VIDEO = 1,
            MODE_PHOTO = 2,
            MODE_TIMELAPSE = 3,
            MODE_NIGHT = 9,
            MODE_HYPERLAPSE = 4,
            MODE_SLOW_MOTION = 5,
            MODE_PANORAMA = 6,
            MODE_PRO = 7,
            MODE_LIVE = 8;

    @RestrictTo({RestrictTo.Scope.LIBRARY_GROUP})
    @Retention(RetentionPolicy.SOURCE)
    public @interface SourceOnlyMarker {
    }

    /**
     * getModes returns this list itself, so callers share it and any change they make is seen by
     * every other caller.
     */
    public final List<Integer> modes;

    @RestrictTo(RestrictTo.Scope.LIBRARY)
    public CameraModeState() {
        super();
        mValue = MODE_PHOTO;
        modes = new ArrayList<>();
        modes.add(MODE_VIDEO);
        modes.add(MODE_PHOTO);
        modes.add(MODE_TIMELAPSE);
        modes.add(MODE_HYPERLAPSE);
        modes.add(MODE_SLOW_MOTION);
        modes.add(MODE_PANORAMA);
        modes.add(MODE_PRO);
        modes.add(MODE_LIVE);
    }

    @Override
    public void reset() {
        super.reset();
    }

    public List<Integer> getModes() {
        return modes;
    }

    /**
     * Compares against MODE_LIVE.
     */
    public boolean isLive() {
        return mValue == MODE_LIVE;
    }

    public boolean isPro() {
        return mValue == MODE_PRO;
    }

    public boolean isPhoto() {
        return mValue == MODE_PHOTO;
    }

    public boolean isTimelapse() {
        // Both timelapse and hyperlapse count here, so a hyperlapse value also makes isHyperLapse
        // true.
        return mValue == MODE_TIMELAPSE || mValue == MODE_HYPERLAPSE;
    }

    public boolean isSlowMotion() {
        return mValue == MODE_SLOW_MOTION;
    }

    public boolean isPanorama() {
        return mValue == MODE_PANORAMA;
    }

    /** The same checks under the names the camera screen uses. */
    public boolean isPanoramic() {
        return isPanorama();
    }

    public boolean isTimeLapse() {
        return isTimelapse();
    }

    public boolean isHyperLapse() {
        return mValue == MODE_HYPERLAPSE;
    }

    /** Night shots stack several frames into one. */
    public boolean isMultiShot() {
        return mValue == MODE_NIGHT;
    }

    @Override
    public void set(Integer i) {
        DebugLog.log("CameraMode mode set integer=", i);
        // A null argument throws at i.equals; an equal value returns early, so set(2) right after
        // construction never reaches super.set.
        if (i.equals(mValue)) {
            AppLogger.log("CameraMode mode is sample ,return");
            return;
        }
        super.set(i);
    }

}
