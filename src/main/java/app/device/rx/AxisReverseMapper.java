package app.device.rx;

import com.dorratec.device.Stabilizer;

import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

/**
 * PointController's first step: reads which axes the gimbal runs reversed (so the streamed points
 * can be turned to match). The int only tells the call sites apart; it is not used.
 */
public final class AxisReverseMapper implements Function<Stabilizer, ObservableSource<Reverse>> {
    public final int index;

    public AxisReverseMapper(int index) {
        this.index = index;
    }

    @Override
    public ObservableSource<Reverse> apply(Stabilizer stabilizer) {
        return stabilizer.reverseState();
    }
}
