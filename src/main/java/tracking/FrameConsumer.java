/*
 * Acts as an RxJava side-effect step for each tracked (box, centre) pair. It hands the pair to
 * TrackerViewModel.mirrorPair, which negates the centre point in place when the camera-facing
 * supplier reports true.
 */
package tracking;

import android.graphics.PointF;
import android.graphics.RectF;

import androidx.core.util.Pair;
import androidx.core.util.Supplier;

import io.reactivex.functions.Consumer;

public final class FrameConsumer implements Consumer<Pair<RectF, PointF>> {
    public final TrackerViewModel owner;
    /**
     * Read again for every pair, so a camera switch affects the next frame.
     */
    public final Supplier<Boolean> isFront;
    public final Supplier<Boolean> isPortrait;

    public FrameConsumer(TrackerViewModel owner, Supplier<Boolean> isFront, Supplier<Boolean> isPortrait) {
        this.owner = owner;
        this.isFront = isFront;
        this.isPortrait = isPortrait;
    }

    @Override
    public void accept(Pair<RectF, PointF> object) {
        this.owner.mirrorPair(object, isFront, this.isPortrait);
    }
}
