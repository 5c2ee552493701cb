package com.dorratec.zyplay.app.sport.param;

import com.dorratec.zyplay.app.sport.gopro.GoproVersion;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;

class ParamSubItem$122 extends HashMap<GoproVersion, List<Integer>> {
    public ParamSubItem$122() {
        // Only GOPRO_6 is present, so a lookup for GOPRO_5 returns null.
        put(GoproVersion.GOPRO_6, Collections.singletonList(Integer.valueOf(5)));
    }
}
