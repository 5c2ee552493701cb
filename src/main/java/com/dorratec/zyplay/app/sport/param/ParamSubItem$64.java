package com.dorratec.zyplay.app.sport.param;

import com.dorratec.zyplay.app.sport.gopro.GoproVersion;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

/**
 * Fixed-size lists: remove() on either entry throws UnsupportedOperationException for any index.
 */
class ParamSubItem$64 extends HashMap<GoproVersion, List<Integer>> {
    public ParamSubItem$64() {
        put(GoproVersion.GOPRO_5, Arrays.asList(5, 8, 9));
        put(GoproVersion.GOPRO_6, Arrays.asList(5, 8, 9));
    }
}
