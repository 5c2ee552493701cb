package com.dorratec.zyplay.app.sport.param;

import com.dorratec.zyplay.app.sport.gopro.GoproVersion;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

class ParamSubItem$13 extends HashMap<GoproVersion, List<Integer>> {
    /**
     * The GOPRO_6 list is immutable, while the GOPRO_5 list allows set() but not add().
     */
    public ParamSubItem$13() {
        put(GoproVersion.GOPRO_5, Arrays.asList(0, 2));
        put(GoproVersion.GOPRO_6, Collections.singletonList(0));
    }
}
