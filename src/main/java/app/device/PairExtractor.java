/*
 * A Kotlin Function1 that takes a Resource and returns its data field cast to android.util.Pair.
 * Input that is not a Resource, or data that is neither null nor a Pair, throws
 * ClassCastException.
 */
package app.device;

import android.util.Pair;

import data.resource.Resource;

import kotlin.jvm.functions.Function1;

public final class PairExtractor implements Function1 {
    public PairExtractor() {
    }

    public PairExtractor(int i) {
    }

    @Override
    public Object invoke(Object resource) {
        return (Pair) ((Resource) resource).data;
    }
}
