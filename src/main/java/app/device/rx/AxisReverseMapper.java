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
        // The gimbal's joystick direction setting tells the reversed axes: the up/down bit is
        // pitch, the left/right bit is yaw; roll is never reversed.
        return stabilizer.getRockerDirection()
                .map(direction -> new Reverse((direction.value & 2) != 0, false, (direction.value & 1) != 0));
    }
}
