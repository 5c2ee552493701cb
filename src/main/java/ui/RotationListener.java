/*
 * Turns raw orientation degrees into Surface rotation constants and calls onRotationChanged only
 * when the resolved rotation differs from the last one.
 */
package ui;

import android.content.Context;
import android.view.OrientationEventListener;
import android.view.Surface;
import android.view.WindowManager;

public abstract class RotationListener extends OrientationEventListener {

	public int lastRotation;

	public RotationListener(Context context) {
		super(context);
		WindowManager wm;
		wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
		// Starts from the display's current rotation, so the first callback fires only on a real
		// change.
		lastRotation = wm.getDefaultDisplay().getRotation();
	}

	public static boolean isPortrait(int degree) {
		return degree > 340 || degree < 20;
	}

	public static boolean isUpsideDown(int degree) {
		return degree > 160 && degree < 200;
	}

	public static boolean isLandscapeLeft(int degree) {
		return degree > 250 && degree < 290;
	}

	public static boolean isLandscapeRight(int degree) {
		return degree > 70 && degree < 110;
	}

	/**
	 * The bands are exclusive, with dead zones between them. For example, 45 or 300 degrees keep
	 * lastRotation, so the rotation holds until the device is well inside a band.
	 */
	public static int resolveRotation(int orientation, int lastRotation) {
		int rotation;

		if (isLandscapeLeft(orientation)) {
			rotation = Surface.ROTATION_270;
		} else if (isUpsideDown(orientation)) {
			rotation = Surface.ROTATION_180;
		} else if (isLandscapeRight(orientation)) {
			rotation = Surface.ROTATION_90;
		} else if (isPortrait(orientation)) {
			rotation = Surface.ROTATION_0;
		} else {
			rotation = lastRotation;
		}

		return rotation;
	}

	@Override
	public void onOrientationChanged(int orientation) {
		// ORIENTATION_UNKNOWN, reported when the device lies flat, is ignored.
		if (orientation != ORIENTATION_UNKNOWN) {
			int rotation = resolveRotation(orientation, lastRotation);
			if (lastRotation != rotation) {
				lastRotation = rotation;
				onRotationChanged(rotation);
			}
		}
	}

	public abstract void onRotationChanged(int rotation);
}
