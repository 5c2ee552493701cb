package com.dorratec.zyplay.app.sport.param;

import com.dorratec.zyplay.app.sport.gopro.GoproVersion;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;

class ParamSubItem$121 extends HashMap<GoproVersion, List<Integer>> {
    public ParamSubItem$121() {
        // Both versions map to a one-element list holding 9, and those lists reject modification.
        Integer valueOf = Integer.valueOf(9);
        put(GoproVersion.GOPRO_5, Collections.singletonList(valueOf));
        put(GoproVersion.GOPRO_6, Collections.singletonList(valueOf));
    }
}
