package com.dorratec.zyplay.app.sport.param;

import com.dorratec.zyplay.app.sport.gopro.GoproVersion;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;

/**
 * Only GOPRO_5 is keyed, so GOPRO_6 lookups here return null.
 */
class ParamSubItem$51 extends HashMap<GoproVersion, List<Integer>> {
    public ParamSubItem$51() {
        put(GoproVersion.GOPRO_5, Collections.singletonList(0));
    }
}
