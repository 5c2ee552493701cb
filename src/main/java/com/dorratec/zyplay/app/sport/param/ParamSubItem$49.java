package com.dorratec.zyplay.app.sport.param;

import com.dorratec.zyplay.app.sport.gopro.GoproVersion;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;

/**
 * Each singletonList is immutable, so callers must copy before editing entries.
 */
class ParamSubItem$49 extends HashMap<GoproVersion, List<Integer>> {
    public ParamSubItem$49() {
        put(GoproVersion.GOPRO_5, Collections.singletonList(0));
        put(GoproVersion.GOPRO_6, Collections.singletonList(0));
    }
}
