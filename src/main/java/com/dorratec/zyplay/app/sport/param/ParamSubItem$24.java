package com.dorratec.zyplay.app.sport.param;

import com.dorratec.zyplay.app.sport.gopro.GoproVersion;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

/**
 * GOPRO_6 has no entry here, so lookups for it yield null.
 */
class ParamSubItem$24 extends HashMap<GoproVersion, List<Integer>> {

    public ParamSubItem$24() {
        put(GoproVersion.GOPRO_5, Arrays.asList(0, 2, 1));
    }
}
