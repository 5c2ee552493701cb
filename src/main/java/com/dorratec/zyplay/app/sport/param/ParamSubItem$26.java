package com.dorratec.zyplay.app.sport.param;

import com.dorratec.zyplay.app.sport.gopro.GoproVersion;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

/**
 * A plain HashMap, so the iteration order of the two versions is unspecified.
 */
class ParamSubItem$26 extends HashMap<GoproVersion, List<Integer>> {
    public ParamSubItem$26() {
        put(GoproVersion.GOPRO_5, Arrays.asList(0, 2));
        put(GoproVersion.GOPRO_6, Arrays.asList(0, 2));
    }
}
