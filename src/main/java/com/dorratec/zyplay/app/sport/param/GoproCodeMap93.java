package com.dorratec.zyplay.app.sport.param;

import com.dorratec.zyplay.app.sport.gopro.GoproVersion;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;

/**
 * Both versions share code 2 in an immutable singletonList, so callers cannot extend it.
 */
class GoproCodeMap93 extends HashMap<GoproVersion, List<Integer>> {

    public GoproCodeMap93() {
        super();
        put(GoproVersion.GOPRO_5, Collections.singletonList(2));
        put(GoproVersion.GOPRO_6, Collections.singletonList(2));
    }
}
