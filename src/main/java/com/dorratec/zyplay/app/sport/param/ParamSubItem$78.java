package com.dorratec.zyplay.app.sport.param;

import com.dorratec.zyplay.app.sport.gopro.GoproVersion;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

class ParamSubItem$78 extends HashMap<GoproVersion, List<Integer>> {
    public ParamSubItem$78() {
        // The lists are views over their arrays; sort() reorders them in place.
        put(GoproVersion.GOPRO_5, Arrays.asList(4, 6));
        put(GoproVersion.GOPRO_6, Arrays.asList(4, 6));
    }
}
