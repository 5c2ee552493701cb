package com.dorratec.zyplay.app.cam.viewmodel;

import android.util.Pair;

import androidx.arch.core.util.Function;

public final class PairMapper implements Function {
    @Override
    public final Object apply(Object t) {
        // Identity mapping; an argument that is not a Pair throws ClassCastException.
        Pair pair = (Pair) t;
        return pair;
    }
}
