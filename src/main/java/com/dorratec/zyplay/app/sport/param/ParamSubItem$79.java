package com.dorratec.zyplay.app.sport.param;

import com.dorratec.zyplay.app.sport.gopro.GoproVersion;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

/**
 * Neither version includes 0 here; the lists hold only 4 and 6.
 */
class ParamSubItem$79 extends HashMap<GoproVersion, List<Integer>> {
    public ParamSubItem$79() {
        put(GoproVersion.GOPRO_5, Arrays.asList(4, 6));
        put(GoproVersion.GOPRO_6, Arrays.asList(4, 6));
    }
}
