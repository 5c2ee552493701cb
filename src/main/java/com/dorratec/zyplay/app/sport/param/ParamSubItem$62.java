package com.dorratec.zyplay.app.sport.param;

import com.dorratec.zyplay.app.sport.gopro.GoproVersion;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

/**
 * Only GOPRO_6 is keyed, with five then eight; others get null.
 */
class ParamSubItem$62 extends HashMap<GoproVersion, List<Integer>> {
    public ParamSubItem$62() {
        put(GoproVersion.GOPRO_6, Arrays.asList(5, 8));
    }
}
