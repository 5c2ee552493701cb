package com.dorratec.zyplay.app.sport.param;

import com.dorratec.zyplay.app.sport.gopro.GoproVersion;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

/**
 * Only GOPRO_5 maps to 4, 6; containsKey(GOPRO_6) is false.
 */
class ParamSubItem$28 extends HashMap<GoproVersion, List<Integer>> {

    public ParamSubItem$28() {
        put(GoproVersion.GOPRO_5, Arrays.asList(4, 6));
    }
}
