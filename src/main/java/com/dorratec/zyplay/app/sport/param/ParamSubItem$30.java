package com.dorratec.zyplay.app.sport.param;

import com.dorratec.zyplay.app.sport.gopro.GoproVersion;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

class ParamSubItem$30 extends HashMap<GoproVersion, List<Integer>> {
    public ParamSubItem$30() {
        put(GoproVersion.GOPRO_5, Arrays.asList(4, 6));
        // Equal lists for both versions, so equals() on the two entries is true.
        put(GoproVersion.GOPRO_6, Arrays.asList(4, 6));
    }
}
