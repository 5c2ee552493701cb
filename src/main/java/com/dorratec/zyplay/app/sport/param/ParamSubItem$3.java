package com.dorratec.zyplay.app.sport.param;

import com.dorratec.zyplay.app.sport.gopro.GoproVersion;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

/**
 * HashMap is not synchronized; concurrent put() calls need outside locking.
 */
class ParamSubItem$3 extends HashMap<GoproVersion, List<Integer>> {
    public ParamSubItem$3() {
        put(GoproVersion.GOPRO_5, Arrays.asList(0, 2));
        put(GoproVersion.GOPRO_6, Arrays.asList(0, 2));
    }
}
