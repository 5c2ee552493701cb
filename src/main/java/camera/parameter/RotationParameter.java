/*
 * Integer parameter for rotation in degrees, with constants for the four quarter turns. The base
 * constructor gets ROTATION_0, ROTATION_0 and ROTATION_270. set passes any value unchanged to the
 * base class, so whether other angles are refused depends on it. RotationDef is source-retained
 * and has no elements.
 */
package camera.parameter;

import androidx.annotation.RestrictTo;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import media.BaseParameter;

public class RotationParameter extends BaseParameter<Integer> {
    public static final int ROTATION_0 = 0;
    public static final int ROTATION_90 = 90;
    public static final int ROTATION_180 = 180;
    public static final int ROTATION_270 = 270;

    public RotationParameter() {
        super(ROTATION_0, ROTATION_0, ROTATION_270);
    }

    @Override
    public void set(Integer newValue) {
        super.set(newValue);
    }

    @Retention(RetentionPolicy.SOURCE)
    @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
    public @interface RotationDef {
    }
}
