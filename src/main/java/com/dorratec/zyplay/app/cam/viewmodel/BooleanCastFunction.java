/*
 * Casts a LiveData value to Boolean so a raw Function can map it.
 */
package com.dorratec.zyplay.app.cam.viewmodel;

import androidx.arch.core.util.Function;

public final class BooleanCastFunction implements Function {
    @Override
    public final Object apply(Object object) {
        return (Boolean)object;
    }
}
