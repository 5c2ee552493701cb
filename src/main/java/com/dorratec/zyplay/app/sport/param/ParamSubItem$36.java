package com.dorratec.zyplay.app.sport.param;

import com.dorratec.zyplay.app.sport.gopro.GoproVersion;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

/**
 * Only GOPRO_5 has the six-value list; GOPRO_6 lookups return null.
 */
class ParamSubItem$36 extends HashMap<GoproVersion, List<Integer>> {

    public ParamSubItem$36() {
        put(GoproVersion.GOPRO_5, Arrays.asList(0, 4, 6, 5, 8, 9));
    }
}
