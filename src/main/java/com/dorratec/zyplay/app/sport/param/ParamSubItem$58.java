package com.dorratec.zyplay.app.sport.param;

import com.dorratec.zyplay.app.sport.gopro.GoproVersion;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

class ParamSubItem$58 extends HashMap<GoproVersion, List<Integer>> {
    public ParamSubItem$58() {
        // Arrays.asList keeps 4 then 6; set(0, x) writes through, add throws.
        put(GoproVersion.GOPRO_5, Arrays.asList(4, 6));
        put(GoproVersion.GOPRO_6, Arrays.asList(4, 6));
    }
}
