package com.dorratec.zyplay.app.sport.param;

import com.dorratec.zyplay.app.sport.gopro.GoproVersion;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;

class ParamSubItem$104 extends HashMap<GoproVersion, List<Integer>> {
    public ParamSubItem$104() {
        // Values differ by version: GOPRO_5 maps to 7 and GOPRO_6 to 8. Neither list can be
        // modified.
        put(GoproVersion.GOPRO_5, Collections.singletonList(Integer.valueOf(7)));
        put(GoproVersion.GOPRO_6, Collections.singletonList(Integer.valueOf(8)));
    }
}
