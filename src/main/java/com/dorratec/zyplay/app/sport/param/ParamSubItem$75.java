package com.dorratec.zyplay.app.sport.param;

import com.dorratec.zyplay.app.sport.gopro.GoproVersion;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;

/**
 * Only GOPRO_6 maps, to four; other versions yield null lookups.
 */
class ParamSubItem$75 extends HashMap<GoproVersion, List<Integer>> {
    public ParamSubItem$75() {
        put(GoproVersion.GOPRO_6, Collections.singletonList(4));
    }
}
