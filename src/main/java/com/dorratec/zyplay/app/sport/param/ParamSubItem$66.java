package com.dorratec.zyplay.app.sport.param;

import com.dorratec.zyplay.app.sport.gopro.GoproVersion;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

/**
 * A lookup with a null key returns null, as no null key is put.
 */
class ParamSubItem$66 extends HashMap<GoproVersion, List<Integer>> {
    public ParamSubItem$66() {
        put(GoproVersion.GOPRO_5, Arrays.asList(5, 8, 9));
        put(GoproVersion.GOPRO_6, Arrays.asList(5, 8, 9));
    }
}
