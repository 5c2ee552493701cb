package com.dorratec.zyplay.app.sport.param;

import com.dorratec.zyplay.app.sport.gopro.GoproVersion;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;

class ParamSubItem$102 extends HashMap<GoproVersion, List<Integer>> {
    public ParamSubItem$102() {
        // Both versions map to the single value 7. Versions not put here read as null.
        Integer valueOf = Integer.valueOf(7);
        put(GoproVersion.GOPRO_5, Collections.singletonList(valueOf));
        put(GoproVersion.GOPRO_6, Collections.singletonList(valueOf));
    }
}
