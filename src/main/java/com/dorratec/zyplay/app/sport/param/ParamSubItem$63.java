package com.dorratec.zyplay.app.sport.param;

import com.dorratec.zyplay.app.sport.gopro.GoproVersion;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

class ParamSubItem$63 extends HashMap<GoproVersion, List<Integer>> {
    public ParamSubItem$63() {
        // Only 5 and 8 here; 9 is absent for both versions.
        put(GoproVersion.GOPRO_5, Arrays.asList(5, 8));
        put(GoproVersion.GOPRO_6, Arrays.asList(5, 8));
    }
}
