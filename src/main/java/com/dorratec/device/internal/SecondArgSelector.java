/*
 * As a BiFunction, keeps the second of two byte arrays and drops the first, like DeviceData's
 * secondArg.
 */
package com.dorratec.device.internal;

import io.reactivex.functions.BiFunction;

public final class SecondArgSelector implements BiFunction {
    @Override
    public final Object apply(Object first, Object second) {
        byte[] firstBytes = (byte[]) first;
        return (byte[]) second;
    }
}
