package com.dorratec.zyplay.app.sport.param;

import com.dorratec.zyplay.app.sport.gopro.GoproVersion;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

/**
 * Only GOPRO_5 and GOPRO_6 have entries, and both share codes 4 and 6.
 */
class GoproCodeMap80 extends HashMap<GoproVersion, List<Integer>> {

    public GoproCodeMap80() {
        super();
        put(GoproVersion.GOPRO_5, Arrays.asList(4, 6));
        put(GoproVersion.GOPRO_6, Arrays.asList(4, 6));
    }
}
