package com.dorratec.zyplay.app.sport.param;

import com.dorratec.zyplay.app.sport.gopro.GoproVersion;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;

/**
 * A single entry: size() is one, and its list cannot change.
 */
class ParamSubItem$70 extends HashMap<GoproVersion, List<Integer>> {
    public ParamSubItem$70() {
        put(GoproVersion.GOPRO_6, Collections.singletonList(0));
    }
}
