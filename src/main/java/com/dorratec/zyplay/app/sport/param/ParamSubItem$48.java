package com.dorratec.zyplay.app.sport.param;

import com.dorratec.zyplay.app.sport.gopro.GoproVersion;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;

/**
 * Both versions share one value; singletonList rejects any change, even set.
 */
class ParamSubItem$48 extends HashMap<GoproVersion, List<Integer>> {
    public ParamSubItem$48() {
        put(GoproVersion.GOPRO_5, Collections.singletonList(0));
        put(GoproVersion.GOPRO_6, Collections.singletonList(0));
    }
}
