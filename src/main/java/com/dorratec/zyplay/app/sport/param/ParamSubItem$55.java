package com.dorratec.zyplay.app.sport.param;

import com.dorratec.zyplay.app.sport.gopro.GoproVersion;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;

/**
 * Holds just a GOPRO_6 entry, so containsKey(GOPRO_5) is false.
 */
class ParamSubItem$55 extends HashMap<GoproVersion, List<Integer>> {
    public ParamSubItem$55() {
        put(GoproVersion.GOPRO_6, Collections.singletonList(0));
    }
}
