package com.dorratec.zyplay.app.sport.param;

import com.dorratec.zyplay.app.sport.gopro.GoproVersion;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

/**
 * Unlisted versions return null from get(), so lookups for them must handle null.
 */
class ParamSubItem$20 extends HashMap<GoproVersion, List<Integer>> {
    public ParamSubItem$20() {
        put(GoproVersion.GOPRO_5, Arrays.asList(0, 2, 1));
        put(GoproVersion.GOPRO_6, Arrays.asList(0, 2));
    }
}
