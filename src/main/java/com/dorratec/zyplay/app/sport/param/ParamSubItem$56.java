package com.dorratec.zyplay.app.sport.param;

import com.dorratec.zyplay.app.sport.gopro.GoproVersion;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;

/**
 * GOPRO_6 alone maps to four, and the singleton list cannot change.
 */
class ParamSubItem$56 extends HashMap<GoproVersion, List<Integer>> {
    public ParamSubItem$56() {
        put(GoproVersion.GOPRO_6, Collections.singletonList(4));
    }
}
