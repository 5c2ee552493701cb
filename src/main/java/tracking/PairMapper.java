/*
 * Maps each tracked (box, centre) pair to a new copy of its box.
 */
package tracking;

import android.graphics.PointF;
import android.graphics.RectF;

import androidx.core.util.Pair;

import io.reactivex.functions.Function;

public final class PairMapper implements Function<Pair<RectF, PointF>, RectF> {
    public PairMapper() {
    }

    @Override
    public RectF apply(Pair<RectF, PointF> object) {
        return TrackerViewModel.copyFirstRect(object);
    }

    /**
     * The int argument is ignored.
     */
    public PairMapper(int i) {
    }
}
