package com.dorratec.zyplay.app.sport.param;

import com.dorratec.zyplay.app.sport.gopro.GoproVersion;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

class ParamSubItem$82 extends HashMap<GoproVersion, List<Integer>> {
    public ParamSubItem$82() {
        // Two values, 5 then 8, identical for GOPRO_5 and GOPRO_6.
        put(GoproVersion.GOPRO_5, Arrays.asList(5, 8));
        put(GoproVersion.GOPRO_6, Arrays.asList(5, 8));
    }
}
