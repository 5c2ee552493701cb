package com.dorratec.zyplay.app.sport.param;

import com.dorratec.zyplay.app.sport.gopro.GoproVersion;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

/**
 * containsKey is true only for GOPRO_5 and GOPRO_6 after construction.
 */
class ParamSubItem$86 extends HashMap<GoproVersion, List<Integer>> {
    public ParamSubItem$86() {
        put(GoproVersion.GOPRO_5, Arrays.asList(5, 8, 9));
        put(GoproVersion.GOPRO_6, Arrays.asList(5, 8, 9));
    }
}
