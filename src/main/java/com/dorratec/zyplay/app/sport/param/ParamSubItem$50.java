package com.dorratec.zyplay.app.sport.param;

import com.dorratec.zyplay.app.sport.gopro.GoproVersion;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;

/**
 * Each list holds one element; versions other than these map to null.
 */
class ParamSubItem$50 extends HashMap<GoproVersion, List<Integer>> {
    public ParamSubItem$50() {
        put(GoproVersion.GOPRO_5, Collections.singletonList(0));
        put(GoproVersion.GOPRO_6, Collections.singletonList(0));
    }
}
