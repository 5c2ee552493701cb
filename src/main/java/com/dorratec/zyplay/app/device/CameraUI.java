package com.dorratec.zyplay.app.device;

import android.os.Bundle;

import androidx.annotation.Nullable;

/**
 * Enum constants are single instances, so the bundle is shared by every holder until it is
 * replaced.
 */
public enum CameraUI {
    NORMAL,
    // DC UI
    DC,
    // PRO UI
    PRO,
    // SPORT UI(Sport Camera)
    SPORT,
    // 黑卡
    BLACK_CARD,
    // 单反
    SLR;


    private Bundle bundle;

    @Nullable
    public Bundle getArgument() {
        return bundle;
    }

    public void setArgument(Bundle bundle) {
        this.bundle = bundle;
    }

}
