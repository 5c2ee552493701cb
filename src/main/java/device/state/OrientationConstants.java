/*
 * Holds two orientation codes, ORIENTATION_A and ORIENTATION_B, and OrientationDef, a source-only
 * annotation for marking ints meant to take these codes.
 */
package device.state;

import androidx.annotation.RestrictTo;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public interface OrientationConstants {
    int ORIENTATION_A =80;
    int ORIENTATION_B =81;

    @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
    @Retention(RetentionPolicy.SOURCE)
    @interface OrientationDef {

    }
}
