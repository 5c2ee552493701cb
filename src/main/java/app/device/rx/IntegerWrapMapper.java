/*
 * Wraps each Integer item in a new RemoteKeyEvent built from its int value; a null item throws
 * NullPointerException on unboxing.
 */
package app.device.rx;

import app.command.RemoteKeyEvent;

import io.reactivex.functions.Function;

public final class IntegerWrapMapper implements Function {
    public IntegerWrapMapper() {
    }

    @Override
    public final Object apply(Object value) {
        return new RemoteKeyEvent(((Integer) value).intValue());
    }

    public IntegerWrapMapper(int i) {
    }
}
