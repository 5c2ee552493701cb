package com.dorratec.zyplay.app.sport.param;

import com.dorratec.zyplay.app.sport.gopro.GoproVersion;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;

/**
 * Any other version, including GOPRO_5, returns null from get here.
 */
class ParamSubItem$69 extends HashMap<GoproVersion, List<Integer>> {
    public ParamSubItem$69() {
        put(GoproVersion.GOPRO_6, Collections.singletonList(0));
    }
}
