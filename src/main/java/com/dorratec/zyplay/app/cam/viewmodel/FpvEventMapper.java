/*
 * Passes each value through unchanged, cast to FpvEvent; any other type throws ClassCastException.
 */
package com.dorratec.zyplay.app.cam.viewmodel;

import androidx.arch.core.util.Function;

import com.dorratec.videotransmission.param.FpvEvent;

public final class FpvEventMapper implements Function {
    @Override
    public final Object apply(Object input) {
        return (FpvEvent) input;
    }
}
