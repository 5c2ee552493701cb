package com.dorratec.zyplay.app.sport.param;

import com.dorratec.zyplay.app.sport.gopro.GoproVersion;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;

class ParamSubItem$129 extends HashMap<GoproVersion, List<Integer>> {
    public ParamSubItem$129() {
        // Both versions map to a one-element list holding 5, and those lists reject modification.
        Integer valueOf = Integer.valueOf(5);
        put(GoproVersion.GOPRO_5, Collections.singletonList(valueOf));
        put(GoproVersion.GOPRO_6, Collections.singletonList(valueOf));
    }
}
