package com.dorratec.zyplay.app.sport.param;

import com.dorratec.zyplay.app.sport.gopro.GoproVersion;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

class ParamSubItem$31 extends HashMap<GoproVersion, List<Integer>> {
    public ParamSubItem$31() {
        // Values 5, 8 and 9, in that order, for both versions.
        put(GoproVersion.GOPRO_5, Arrays.asList(5, 8, 9));
        put(GoproVersion.GOPRO_6, Arrays.asList(5, 8, 9));
    }
}
