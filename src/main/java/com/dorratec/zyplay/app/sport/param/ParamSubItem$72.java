package com.dorratec.zyplay.app.sport.param;

import com.dorratec.zyplay.app.sport.gopro.GoproVersion;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;

/**
 * The map itself stays mutable; only the stored list is immutable.
 */
class ParamSubItem$72 extends HashMap<GoproVersion, List<Integer>> {
    public ParamSubItem$72() {
        put(GoproVersion.GOPRO_6, Collections.singletonList(0));
    }
}
