package com.dorratec.zyplay.app.cam.viewmodel;

import com.dorratec.zyplay.app.cam.data.CtrlMode;

import functions.Mapper;

/**
 * Maps a CtrlMode through SensorViewModel.isSensorMode. Other types throw ClassCastException.
 */
public final class CtrlModeDisplayFunction implements Mapper {
    @Override
    public final Object invoke(Object p1) {
        return SensorViewModel.isSensorMode((CtrlMode)p1);
    }
}
