package com.dorratec.zyplay.app.sport.param;

import com.dorratec.zyplay.app.sport.gopro.GoproVersion;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

class ParamSubItem$2 extends HashMap<GoproVersion, List<Integer>> {
    public ParamSubItem$2() {
        // Both versions get equal but separate lists; changing one leaves the other untouched.
        put(GoproVersion.GOPRO_5, Arrays.asList(0, 2, 7));
        put(GoproVersion.GOPRO_6, Arrays.asList(0, 2, 7));
    }
}
