package com.dorratec.zyplay.app.sport.param;

import com.dorratec.zyplay.app.sport.gopro.GoproVersion;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

/**
 * Holds 4, 6 for GOPRO_5 alone; size() of this map is 1.
 */
class ParamSubItem$29 extends HashMap<GoproVersion, List<Integer>> {

    public ParamSubItem$29() {
        put(GoproVersion.GOPRO_5, Arrays.asList(4, 6));
    }
}
