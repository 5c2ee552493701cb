package com.dorratec.zyplay.app.sport.param;

import com.dorratec.zyplay.app.sport.gopro.GoproVersion;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

/**
 * Six values in written order, not sorted; list size is fixed.
 */
class ParamSubItem$47 extends HashMap<GoproVersion, List<Integer>> {
    public ParamSubItem$47() {
        put(GoproVersion.GOPRO_6, Arrays.asList(0, 4, 6, 5, 8, 9));
    }
}
