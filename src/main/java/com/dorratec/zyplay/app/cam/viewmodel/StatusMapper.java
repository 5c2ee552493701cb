package com.dorratec.zyplay.app.cam.viewmodel;

import androidx.arch.core.util.Function;

import deviceinfo.DeviceInfo2;

/**
 * Function used in LiveData transformations; passes each value through as {@link DeviceInfo2}.
 */
public final class StatusMapper implements Function {
    @Override
    public final Object apply(Object input) {
        // Any other type throws ClassCastException here, while null passes through.
        return (DeviceInfo2) input;
    }
}
