package com.dorratec.zyplay.app.sport.param;

import com.dorratec.zyplay.app.sport.gopro.GoproVersion;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;

/**
 * As a HashMap, its entries can still be replaced after construction.
 */
class ParamSubItem$73 extends HashMap<GoproVersion, List<Integer>> {
    public ParamSubItem$73() {
        put(GoproVersion.GOPRO_6, Collections.singletonList(0));
    }
}
