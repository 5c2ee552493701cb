package com.dorratec.zyplay.app.sport.param;

import com.dorratec.zyplay.app.sport.gopro.GoproVersion;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

/**
 * Only GOPRO_5 is keyed, and its list 0, 2 is fixed-size.
 */
class ParamSubItem$7 extends HashMap<GoproVersion, List<Integer>> {
    public ParamSubItem$7() {
        put(GoproVersion.GOPRO_5, Arrays.asList(0, 2));
    }
}
