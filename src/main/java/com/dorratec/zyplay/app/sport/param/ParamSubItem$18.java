package com.dorratec.zyplay.app.sport.param;

import com.dorratec.zyplay.app.sport.gopro.GoproVersion;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

/**
 * Only GOPRO_5 is keyed; get(GOPRO_6) returns null, not an empty list.
 */
class ParamSubItem$18 extends HashMap<GoproVersion, List<Integer>> {

    public ParamSubItem$18() {
        put(GoproVersion.GOPRO_5, Arrays.asList(0, 2));
    }
}
