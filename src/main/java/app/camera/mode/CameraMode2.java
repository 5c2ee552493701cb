/*
 * Holds the current camera mode as an integer parameter that starts in video mode, with a fixed
 * list of offered modes and predicates that test the current value. set ignores a value equal to
 * the current one and otherwise hands it to the base class. All the predicates read the same
 * inherited value, so they reflect the last value that got through set.
 */
package app.camera.mode;

import debug.DebugLog;

import androidx.annotation.RestrictTo;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.List;

import app.camera.base.LogUtil;

import parameter.BaseParameter;

public class CameraMode2 extends BaseParameter<Integer> {

    @Retention(RetentionPolicy.SOURCE)
    @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
    public @interface CameraModeDef {
 
    }

    public static final int MODE_PHOTO = 1;
    public static final int MODE_VIDEO = 2;
    public static final int MODE_PANORAMA = 3;
    public static final int MODE_SLOW_MOTION = 9;
    public static final int MODE_PORTRAIT = 4;
    public static final int MODE_NIGHT = 5;
    public static final int MODE_TIMELAPSE = 6;
    public static final int MODE_PRO = 7;
    public static final int MODE_SMART = 8;

    public final List<Integer> modeOptions;

    @RestrictTo(RestrictTo.Scope.LIBRARY)
    public CameraMode2() {
        super();
        this.value = MODE_VIDEO;

        // MODE_SLOW_MOTION is never added, so the list holds eight modes in this order and leaves
        // that one out.
        modeOptions = new ArrayList<>();
        modeOptions.add(MODE_PHOTO);
        modeOptions.add(MODE_VIDEO);
        modeOptions.add(MODE_PANORAMA);

        modeOptions.add(MODE_PORTRAIT);
        modeOptions.add(MODE_NIGHT);
        modeOptions.add(MODE_TIMELAPSE);
        modeOptions.add(MODE_PRO);
        modeOptions.add(MODE_SMART);
    }

    @Override
    public void set(Integer value) {
        LogUtil.log("CameraMode mode set integer=", value);
        // A null argument throws NullPointerException here. An equal mode returns early, so the
        // base set is not reached and nothing beyond the log happens.
        if (value.equals(this.value)) {
            DebugLog.log("CameraMode mode is sample ,return");
            return;
        }
        super.set(value);
    }

    @Override
    public void clearListeners() {
        super.clearListeners();
    }

    public List<Integer> getModeOptions() {
        // Returns the field's own list, so a change made through it is seen by every other holder.
        return modeOptions;
    }

    public boolean isSmart() {
        return value == MODE_SMART;
    }

    public boolean isPro() {
        return value == MODE_PRO;
    }

    public boolean isVideo() {
        return value == MODE_VIDEO;
    }


    public boolean isPanoramaOrPortrait() {
        return value == MODE_PANORAMA || value == MODE_PORTRAIT;
    }

    public boolean isNight() {
        return value == MODE_NIGHT;
    }

    public boolean isTimelapse() {
        return value == MODE_TIMELAPSE;
    }

}
