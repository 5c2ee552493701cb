package app.device.rx;

import com.dorratec.device.Stabilizer;

import io.reactivex.Completable;
import io.reactivex.CompletableSource;
import io.reactivex.functions.Function;

/**
 * PointController's prepare step: hands control of the gimbal to the phone before points are
 * streamed. The int only tells the call sites apart; it is not used.
 */
public final class PrepareMapper implements Function<Stabilizer, CompletableSource> {
    public final int index;

    public PrepareMapper(int index) {
        this.index = index;
    }

    @Override
    public CompletableSource apply(Stabilizer stabilizer) {
        Completable completable = stabilizer.beginPhoneControl();
        return completable;
    }
}
