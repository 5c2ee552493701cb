package com.dorratec.zyplay.app.sport.param;

import com.dorratec.zyplay.app.sport.gopro.GoproVersion;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;

/**
 * Both lists are immutable singletons, so set, add or remove all throw.
 */
class ParamSubItem$52 extends HashMap<GoproVersion, List<Integer>> {
    public ParamSubItem$52() {
        put(GoproVersion.GOPRO_5, Collections.singletonList(0));
        put(GoproVersion.GOPRO_6, Collections.singletonList(0));
    }
}
