package com.dorratec.zyplay.app.sport.param;

import com.dorratec.zyplay.app.sport.gopro.GoproVersion;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

/**
 * Each instance builds fresh lists, so edits do not leak across instances.
 */
class ParamSubItem$59 extends HashMap<GoproVersion, List<Integer>> {
    public ParamSubItem$59() {
        put(GoproVersion.GOPRO_5, Arrays.asList(4, 6));
        put(GoproVersion.GOPRO_6, Arrays.asList(4, 6));
    }
}
