package com.dorratec.zyplay.app.sport.param;

import com.dorratec.zyplay.app.sport.gopro.GoproVersion;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

/**
 * The map is mutable: later put() calls replace these lists for a version.
 */
class ParamSubItem$39 extends HashMap<GoproVersion, List<Integer>> {
    public ParamSubItem$39() {
        put(GoproVersion.GOPRO_5, Arrays.asList(0, 4, 6, 5, 8, 9));
        put(GoproVersion.GOPRO_6, Arrays.asList(0, 4, 6, 5, 8, 9));
    }
}
