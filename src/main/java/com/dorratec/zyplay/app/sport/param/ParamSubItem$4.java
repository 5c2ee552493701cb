package com.dorratec.zyplay.app.sport.param;

import com.dorratec.zyplay.app.sport.gopro.GoproVersion;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

class ParamSubItem$4 extends HashMap<GoproVersion, List<Integer>> {
    public ParamSubItem$4() {
        // Three values for each version: 0, 2 and 7, in that order.
        put(GoproVersion.GOPRO_5, Arrays.asList(0, 2, 7));
        put(GoproVersion.GOPRO_6, Arrays.asList(0, 2, 7));
    }
}
