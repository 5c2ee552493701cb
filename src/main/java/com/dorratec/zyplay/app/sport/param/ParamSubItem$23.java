package com.dorratec.zyplay.app.sport.param;

import com.dorratec.zyplay.app.sport.gopro.GoproVersion;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

class ParamSubItem$23 extends HashMap<GoproVersion, List<Integer>> {
    public ParamSubItem$23() {
        put(GoproVersion.GOPRO_5, Arrays.asList(0, 2, 1));
        // GOPRO_6 has 7 where GOPRO_5 has 1; the lists differ only at index 2.
        put(GoproVersion.GOPRO_6, Arrays.asList(0, 2, 7));
    }
}
