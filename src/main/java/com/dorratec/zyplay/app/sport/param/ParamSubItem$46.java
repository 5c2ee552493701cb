package com.dorratec.zyplay.app.sport.param;

import com.dorratec.zyplay.app.sport.gopro.GoproVersion;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

/**
 * Only GOPRO_6 has an entry; any other version looks up null.
 */
class ParamSubItem$46 extends HashMap<GoproVersion, List<Integer>> {
    public ParamSubItem$46() {
        put(GoproVersion.GOPRO_6, Arrays.asList(0, 4, 6, 5, 8, 9));
    }
}
