package app.camera.capture;

import android.util.Size;

import j$.util.function.Predicate$_CC;

import java.util.function.Predicate;

/**
 * Keeps only sizes the AVC encoder supports. and, or and negate delegate to the desugared default
 * implementations.
 */
public final class AvcSizePredicate implements Predicate {

    @Override
    public Predicate and(Predicate predicate) {
        return Predicate$_CC.$default$and(this, predicate);
    }

    @Override
    public Predicate negate() {
        return Predicate$_CC.$default$negate(this);
    }

    @Override
    public Predicate or(Predicate predicate) {
        return Predicate$_CC.$default$or(this, predicate);
    }

    @Override
    public final boolean test(Object obj) {
        return CameraController.supportsAvc((Size) obj);
    }
}
