package com.dorratec.zyplay.app.sport.param;

import com.dorratec.zyplay.app.sport.gopro.GoproVersion;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

class ParamSubItem$19 extends HashMap<GoproVersion, List<Integer>> {
    public ParamSubItem$19() {
        // GOPRO_6 lacks the value 1 that the GOPRO_5 list includes.
        put(GoproVersion.GOPRO_5, Arrays.asList(0, 2, 1));
        put(GoproVersion.GOPRO_6, Arrays.asList(0, 2));
    }
}
