package app.device.rx;

import com.dorratec.device.Stabilizer;

import io.reactivex.Completable;
import io.reactivex.CompletableSource;
import io.reactivex.functions.Function;

/**
 * PointController's last step: gives control of the gimbal back after the point stream ends. The
 * int only tells the call sites apart; it is not used.
 */
public final class ResetModeMapper implements Function<Stabilizer, CompletableSource> {
    public final int index;

    public ResetModeMapper(int index) {
        this.index = index;
    }

    @Override
    public CompletableSource apply(Stabilizer stabilizer) {
        Completable completable = stabilizer.endPhoneControl();
        return completable;
    }
}
