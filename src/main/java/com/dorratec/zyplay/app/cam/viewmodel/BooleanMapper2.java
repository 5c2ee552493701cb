/*
 * Passes each value through unchanged, cast to Boolean, as a LiveData mapping function.
 */
package com.dorratec.zyplay.app.cam.viewmodel;

import kotlin.jvm.functions.Function1;

public final class BooleanMapper2 implements Function1 {
    @Override
    public final Object invoke(Object i) {
        return (Boolean) i;
    }
}
