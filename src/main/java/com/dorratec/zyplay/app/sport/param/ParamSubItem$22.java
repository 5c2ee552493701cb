package com.dorratec.zyplay.app.sport.param;

import com.dorratec.zyplay.app.sport.gopro.GoproVersion;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

class ParamSubItem$22 extends HashMap<GoproVersion, List<Integer>> {
    /**
     * The two versions hold equal lists, 0 and 2, built separately.
     */
    public ParamSubItem$22() {
        put(GoproVersion.GOPRO_5, Arrays.asList(0, 2));
        put(GoproVersion.GOPRO_6, Arrays.asList(0, 2));
    }
}
