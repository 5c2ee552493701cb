package com.dorratec.zyplay.app.sport.param;

import com.dorratec.zyplay.app.sport.gopro.GoproVersion;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;

/**
 * Both versions share code 7 in an immutable singletonList, so callers cannot extend it.
 */
class GoproCodeMap98 extends HashMap<GoproVersion, List<Integer>> {

    public GoproCodeMap98() {
        super();
        put(GoproVersion.GOPRO_5, Collections.singletonList(7));
        put(GoproVersion.GOPRO_6, Collections.singletonList(7));
    }
}
