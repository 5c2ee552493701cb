/*
 * Keeps only sizes that an AVC encoder can handle, by delegating to CameraController.supportsAvc;
 * resetSupportedSizes uses it to filter preview sizes.
 */
package app.camera.capture;

import android.util.Size;

import java.util.function.Predicate;

public final class AvcSizePredicate implements Predicate {

    /**
     * and, negate and or just forward to the Predicate defaults.
     */
    @Override
    public Predicate and(Predicate predicate) {
        return Predicate.super.and(predicate);
    }

    @Override
    public Predicate negate() {
        return Predicate.super.negate();
    }

    @Override
    public Predicate or(Predicate predicate) {
        return Predicate.super.or(predicate);
    }

    @Override
    public final boolean test(Object obj) {
        return CameraController.supportsAvc((Size) obj);
    }
}
