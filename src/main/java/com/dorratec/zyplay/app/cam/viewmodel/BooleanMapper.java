package com.dorratec.zyplay.app.cam.viewmodel;

import androidx.arch.core.util.Function;

/**
 * Function used in LiveData transformations; passes each value through as {@link Boolean}.
 */
public final class BooleanMapper implements Function {
    @Override
    public final Object apply(Object input) {
        // Any other type throws ClassCastException here, while null passes through.
        return (Boolean) input;
    }
}
