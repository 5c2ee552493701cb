/*
 * Casts a mapped value to Pair so a raw Function can feed typed LiveData.
 */
package com.dorratec.zyplay.app.cam.viewmodel;

import android.util.Pair;

import androidx.arch.core.util.Function;

public final class PairCastFunction implements Function {
    @Override
    public final Object apply(Object object) {
        return (Pair)object;
    }
}
