/*
 * Function that casts its argument to a Pair and returns what FeedbackViewModel.mapPair makes of
 * it.
 */
package feedback2;

import androidx.core.util.Pair;

import io.reactivex.functions.Function;

public final class PairMapper implements Function {
    public PairMapper() {
    }

    @Override // io.reactivex.functions.Function
    public final Object apply(Object obj) {
        return FeedbackViewModel.mapPair((Pair) obj);
    }

    public PairMapper(int i) {
    }
}
