package com.dorratec.zyplay.app.sport.param;

import com.dorratec.zyplay.app.sport.gopro.GoproVersion;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

class ParamSubItem$6 extends HashMap<GoproVersion, List<Integer>> {
    public ParamSubItem$6() {
        // Here 1 sits at index 1, unlike the tables that append it last.
        put(GoproVersion.GOPRO_5, Arrays.asList(0, 1, 2, 7));
        put(GoproVersion.GOPRO_6, Arrays.asList(0, 2, 7));
    }
}
