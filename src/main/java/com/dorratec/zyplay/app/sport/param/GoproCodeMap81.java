package com.dorratec.zyplay.app.sport.param;

import com.dorratec.zyplay.app.sport.gopro.GoproVersion;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

/**
 * Only GOPRO_6 has an entry, so get(GOPRO_5) returns null here.
 */
class GoproCodeMap81 extends HashMap<GoproVersion, List<Integer>> {

    public GoproCodeMap81() {
        super();
        put(GoproVersion.GOPRO_6, Arrays.asList(5, 8));
    }

}
