/*
 * Defines three capture trigger codes for start, stop and cancel as consecutive integers, plus a
 * source-only marker annotation.
 */
package app.camera.mode;

import androidx.annotation.RestrictTo;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public interface CaptureConstants {

    @Retention(RetentionPolicy.SOURCE)
    @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
    @interface CaptureConstantsDef {

    }

    int TRIGGER_START = 0x451;
    int TRIGGER_STOP = 0x452;
    int TRIGGER_CANCEL = 0x453;
}
