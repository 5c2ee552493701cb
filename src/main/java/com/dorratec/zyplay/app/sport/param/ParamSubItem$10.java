package com.dorratec.zyplay.app.sport.param;

import com.dorratec.zyplay.app.sport.gopro.GoproVersion;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

/**
 * Any GoproVersion other than GOPRO_5 or GOPRO_6 maps to null here.
 */
class ParamSubItem$10 extends HashMap<GoproVersion, List<Integer>> {
    public ParamSubItem$10() {
        put(GoproVersion.GOPRO_5, Arrays.asList(0, 2));
        put(GoproVersion.GOPRO_6, Collections.singletonList(0));
    }
}
