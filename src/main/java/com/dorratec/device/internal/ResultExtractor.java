/*
 * Maps any incoming byte array to the result field of its source's outer object, read when apply
 * runs.
 */
package com.dorratec.device.internal;

import io.reactivex.functions.Function;

public final class ResultExtractor implements Function {
    public final ResultSource source;

    public ResultExtractor(ResultSource source) {
        this.source = source;
    }

    @Override
    public final Object apply(Object value) {
        ResultSource resultSource = this.source;
        // The cast throws ClassCastException for anything that is not a byte array; the bytes
        // themselves go unused.
        byte[] bytes = (byte[]) value;
        return resultSource.outer.result;
    }
}
