/*
 * Adapts FeedbackService.secondOf to an RxJava Function, turning an upload's result pair into a
 * one-item stream of its second string.
 */
package app.stabilizer.connect;

import androidx.core.util.Pair;

import io.reactivex.functions.Function;

/**
 * Maps a Pair<String,String> to its second string value.
 */
public final class PairSecondMapper implements Function {

    public PairSecondMapper() {
    }

    public PairSecondMapper(int i) {
    }

    @Override
    public final Object apply(Object result) {
        return FeedbackService.secondOf((Pair<String, String>) result);
    }
}
