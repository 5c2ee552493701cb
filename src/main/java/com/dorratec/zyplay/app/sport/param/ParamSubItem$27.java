package com.dorratec.zyplay.app.sport.param;

import com.dorratec.zyplay.app.sport.gopro.GoproVersion;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

class ParamSubItem$27 extends HashMap<GoproVersion, List<Integer>> {
    public ParamSubItem$27() {
        // Both versions map to 4 and 6; 0 is absent from this table.
        put(GoproVersion.GOPRO_5, Arrays.asList(4, 6));
        put(GoproVersion.GOPRO_6, Arrays.asList(4, 6));
    }
}
