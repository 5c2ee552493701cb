/*
 * Function that casts its input to Resource and returns its data field cast to Pair; any other
 * input type throws ClassCastException.
 */
package app.device.accessory;

import android.util.Pair;

import androidx.arch.core.util.Function;

import app.resource.Resource;

public final class PairExtractor implements Function {
    @Override
    public final Object apply(Object item) {
        Resource resource = (Resource) item;
        return (Pair) resource.data;
    }
}
