package com.dorratec.zyplay.app.sport.param;

import com.dorratec.zyplay.app.sport.gopro.GoproVersion;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

class ParamSubItem$17 extends HashMap<GoproVersion, List<Integer>> {
    public ParamSubItem$17() {
        put(GoproVersion.GOPRO_5, Arrays.asList(0, 2, 1));
        // Arrays.asList is fixed-size: set() works, add() and remove() throw.
        put(GoproVersion.GOPRO_6, Arrays.asList(0, 2));
    }
}
