package com.dorratec.zyplay.app.sport.param;

import com.dorratec.zyplay.app.sport.gopro.GoproVersion;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

class ParamSubItem$15 extends HashMap<GoproVersion, List<Integer>> {
    public ParamSubItem$15() {
        // Only GOPRO_5 is keyed, with 0 and 2, so a lookup for GOPRO_6 returns null.
        put(GoproVersion.GOPRO_5, Arrays.asList(new Integer[]{Integer.valueOf(0), Integer.valueOf(2)}));
    }
}
