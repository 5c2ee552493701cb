package com.dorratec.zyplay.app.sport.param;

import com.dorratec.zyplay.app.sport.gopro.GoproVersion;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

class ParamSubItem$25 extends HashMap<GoproVersion, List<Integer>> {
    public ParamSubItem$25() {
        // Three values for GOPRO_5, two for GOPRO_6; list sizes differ by version.
        put(GoproVersion.GOPRO_5, Arrays.asList(0, 2, 1));
        put(GoproVersion.GOPRO_6, Arrays.asList(0, 2));
    }
}
