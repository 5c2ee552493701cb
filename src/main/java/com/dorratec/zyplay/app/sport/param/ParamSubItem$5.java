package com.dorratec.zyplay.app.sport.param;

import com.dorratec.zyplay.app.sport.gopro.GoproVersion;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

class ParamSubItem$5 extends HashMap<GoproVersion, List<Integer>> {
    public ParamSubItem$5() {
        // GOPRO_5 includes 1 last; GOPRO_6 stops at 0 and 2.
        put(GoproVersion.GOPRO_5, Arrays.asList(0, 2, 1));
        put(GoproVersion.GOPRO_6, Arrays.asList(0, 2));
    }
}
