package com.dorratec.zyplay.app.sport.param;

import com.dorratec.zyplay.app.sport.gopro.GoproVersion;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;

/**
 * Only GOPRO_6 has an entry; other versions get null from get().
 */
class ParamSubItem$54 extends HashMap<GoproVersion, List<Integer>> {
    public ParamSubItem$54() {
        put(GoproVersion.GOPRO_6, Collections.singletonList(0));
    }
}
