package com.dorratec.zyplay.app.sport.param;

import com.dorratec.zyplay.app.sport.gopro.GoproVersion;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

/**
 * Only GOPRO_6 is keyed here, so get(GOPRO_5) returns null.
 */
class ParamSubItem$43 extends HashMap<GoproVersion, List<Integer>> {

    public ParamSubItem$43() {
        put(GoproVersion.GOPRO_6, Arrays.asList(0, 4, 6, 5, 8, 9));
    }
}
