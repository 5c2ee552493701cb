package com.dorratec.zyplay.app.sport.param;

import com.dorratec.zyplay.app.sport.gopro.GoproVersion;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;

/**
 * Both versions map to the single value four; each list is immutable.
 */
class ParamSubItem$57 extends HashMap<GoproVersion, List<Integer>> {
    public ParamSubItem$57() {
        put(GoproVersion.GOPRO_5, Collections.singletonList(4));
        put(GoproVersion.GOPRO_6, Collections.singletonList(4));
    }
}
