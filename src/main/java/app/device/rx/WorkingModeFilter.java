/*
 * An RxJava Predicate keeping only the WorkingMode items for which the static
 * PointController.isNotLocked returns true.
 */
package app.device.rx;

import com.dorratec.protocol.constants.WorkingMode;

import io.reactivex.functions.Predicate;

public final class WorkingModeFilter implements Predicate {
    public WorkingModeFilter() {
    }

    @Override
    public final boolean test(Object mode) {
        return PointController.isNotLocked((WorkingMode) mode);
    }

    public WorkingModeFilter(int i) {
    }
}
