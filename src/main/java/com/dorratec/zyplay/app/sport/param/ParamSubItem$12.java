package com.dorratec.zyplay.app.sport.param;

import com.dorratec.zyplay.app.sport.gopro.GoproVersion;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

class ParamSubItem$12 extends HashMap<GoproVersion, List<Integer>> {
    public ParamSubItem$12() {
        put(GoproVersion.GOPRO_5, Arrays.asList(0, 2));
        // singletonList cannot be changed at all; even set() throws UnsupportedOperationException
        // here.
        put(GoproVersion.GOPRO_6, Collections.singletonList(0));
    }
}
