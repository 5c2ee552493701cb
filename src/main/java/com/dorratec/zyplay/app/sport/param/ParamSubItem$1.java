package com.dorratec.zyplay.app.sport.param;

import com.dorratec.zyplay.app.sport.gopro.GoproVersion;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

/**
 * Only GOPRO_6 has an entry, so a lookup for any other version returns null.
 */
class ParamSubItem$1 extends HashMap<GoproVersion, List<Integer>> {
    public ParamSubItem$1() {
        put(GoproVersion.GOPRO_6, Arrays.asList(new Integer[]{Integer.valueOf(0), Integer.valueOf(2)}));
    }
}
