package com.dorratec.zyplay.app.sport.param;

import com.dorratec.zyplay.app.sport.gopro.GoproVersion;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

/**
 * Two keys only; containsKey is false for every other GoproVersion.
 */
class ParamSubItem$60 extends HashMap<GoproVersion, List<Integer>> {
    public ParamSubItem$60() {
        put(GoproVersion.GOPRO_5, Arrays.asList(4, 6));
        put(GoproVersion.GOPRO_6, Arrays.asList(4, 6));
    }
}
