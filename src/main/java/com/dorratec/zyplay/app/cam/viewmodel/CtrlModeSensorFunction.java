/*
 * Kotlin function that casts its input to CtrlMode and returns SensorViewModel.isRockerMode for
 * it.
 */
package com.dorratec.zyplay.app.cam.viewmodel;

import com.dorratec.zyplay.app.cam.data.CtrlMode;

import kotlin.jvm.functions.Function1;

public final class CtrlModeSensorFunction implements Function1 {
    @Override
    public final Object invoke(Object p1) {
        return SensorViewModel.isRockerMode((CtrlMode)p1);
    }
}
