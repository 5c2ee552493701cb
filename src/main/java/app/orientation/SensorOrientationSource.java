/*
 * Turns raw degree readings from an OrientationEventListener into a rotation of 0, 90, 180 or 270
 * and pushes each change to registered callbacks. Readings arrive only after setListening(true),
 * and each passes through onRawOrientation, which filters small moves, snaps to a quarter turn and
 * updates currentOrientation before notifying. close() stops readings and drops every callback.
 */
package app.orientation;

import android.content.Context;
import android.view.OrientationEventListener;

import java.util.ArrayList;

public class SensorOrientationSource implements OrientationSource {
    public static final int deadZoneDegrees = 60;
    public static final int halfCircleDegrees = 180;
    public static final int fullCircleDegrees = 360;
    public int currentOrientation = 0;

    public final ArrayList<OrientationCallback> listeners = new ArrayList<>();
    public final OrientationEventListener orientationListener;

    public SensorOrientationSource(Context context) {
        orientationListener = new OrientationEventListener(context) {
            @Override
            public void onOrientationChanged(int degrees) {
                onRawOrientation(degrees);
            }
        };
    }

    // Snaps degrees to a quarter-turn index (0-3); between the bands the fallback is returned.
    public static int resolveRotation(int degrees, int fallback) {
        if (isLandscapeLeft(degrees)) return 3;
        if (isUpsideDown(degrees)) return 2;
        if (isLandscapeRight(degrees)) return 1;
        if (isPortrait(degrees)) return 0;
        return fallback;
    }

    @Override
    public void addListener(OrientationCallback listener) {
        // Membership is checked with equals, so registering the same callback twice keeps one
        // entry.
        if (!listeners.contains(listener)) listeners.add(listener);
    }

    @Override
    public void removeListener(OrientationCallback listener) {
        listeners.remove(listener);
    }

    @Override
    public int getOrientation() {
        return currentOrientation;
    }

    @Override
    public void close() {
        orientationListener.disable();
        listeners.clear();
    }

    @Override
    public void setListening(boolean enabled) {
        if (enabled) {
            orientationListener.enable();
        } else {
            orientationListener.disable();
        }
    }

    @Override
    public void refresh() {
        onRawOrientation(currentOrientation);
    }

    // Ignores changes smaller than the dead zone, then snaps to the nearest multiple of 90.
    public void onRawOrientation(int degrees) {
        // Drops anything outside 0..360, including the negative value the platform listener
        // reports when the orientation is unknown.
        if (degrees < 0 || degrees > fullCircleDegrees) return;

        // Diff is the shorter way round the circle: from 0, a reading of 330 gives 30 and is
        // ignored, while 300 gives 60 and passes.
        int diff = Math.abs(degrees - currentOrientation);
        if (diff > halfCircleDegrees) diff = fullCircleDegrees - diff;
        if (diff < deadZoneDegrees) return;

        // Integer division rounds to the nearest quarter turn: 300 becomes 345/90*90 = 270, and
        // 350 becomes 360, which the modulo folds to 0.
        int rounded = (degrees + 45) / 90 * 90;
        rounded %= fullCircleDegrees;
        if (rounded == currentOrientation) return;

        currentOrientation = rounded;
        notifyListeners();
    }

    public void notifyListeners() {
        // Callbacks run synchronously in registration order; one that adds or removes listeners
        // during this loop can cause a ConcurrentModificationException.
        for (OrientationCallback listener : listeners) {
            listener.onOrientationChanged(currentOrientation);
        }
    }

    public static boolean isPortrait(int degrees) {
        return degrees > 340 || degrees < 20;
    }

    public static boolean isUpsideDown(int degrees) {
        return degrees > 160 && degrees < 200;
    }

    public static boolean isLandscapeLeft(int degrees) {
        return degrees > 250 && degrees < 290;
    }

    public static boolean isLandscapeRight(int degrees) {
        return degrees > 70 && degrees < 110;
    }
}
