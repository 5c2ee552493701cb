/*
 * Throwable predicate that never inspects the error; its answer is device.isStopped() at the
 * moment the error arrives.
 */
package device.connection;

import com.dorratec.device.MoveController;

import io.reactivex.functions.Predicate;

public final class DeviceErrorPredicate implements Predicate<Throwable> {
    public final MoveController device;

    public DeviceErrorPredicate(MoveController device) {
        this.device = device;
    }

    @Override // io.reactivex.functions.Predicate
    public boolean test(Throwable throwable) {
        return this.device.isStopped();
    }
}
