package com.dorratec.zyplay.app.sport.param;

import com.dorratec.zyplay.app.sport.gopro.GoproVersion;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

/**
 * get(0) on either list returns 4, and get(1) returns 6.
 */
class ParamSubItem$77 extends HashMap<GoproVersion, List<Integer>> {
    public ParamSubItem$77() {
        put(GoproVersion.GOPRO_5, Arrays.asList(4, 6));
        put(GoproVersion.GOPRO_6, Arrays.asList(4, 6));
    }
}
