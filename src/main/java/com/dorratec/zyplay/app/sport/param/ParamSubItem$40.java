package com.dorratec.zyplay.app.sport.param;

import com.dorratec.zyplay.app.sport.gopro.GoproVersion;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

class ParamSubItem$40 extends HashMap<GoproVersion, List<Integer>> {
    public ParamSubItem$40() {
        // size() is 6 for both entries, and neither list can grow.
        put(GoproVersion.GOPRO_5, Arrays.asList(0, 4, 6, 5, 8, 9));
        put(GoproVersion.GOPRO_6, Arrays.asList(0, 4, 6, 5, 8, 9));
    }
}
