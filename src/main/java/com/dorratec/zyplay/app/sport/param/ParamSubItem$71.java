package com.dorratec.zyplay.app.sport.param;

import com.dorratec.zyplay.app.sport.gopro.GoproVersion;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;

/**
 * GOPRO_6 alone, so callers must handle null for every other version.
 */
class ParamSubItem$71 extends HashMap<GoproVersion, List<Integer>> {
    public ParamSubItem$71() {
        put(GoproVersion.GOPRO_6, Collections.singletonList(0));
    }
}
