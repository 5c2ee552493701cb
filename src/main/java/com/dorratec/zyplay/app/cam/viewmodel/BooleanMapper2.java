package com.dorratec.zyplay.app.cam.viewmodel;

import wr.l_2;

public final class BooleanMapper2 implements l_2 {
    @Override
    public final Object invoke(Object i) {
        // Identity mapping; an argument that is not a Boolean throws ClassCastException.
        return (Boolean) i;
    }
}
