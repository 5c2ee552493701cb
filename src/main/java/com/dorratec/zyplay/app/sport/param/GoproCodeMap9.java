package com.dorratec.zyplay.app.sport.param;

import com.dorratec.zyplay.app.sport.gopro.GoproVersion;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

/**
 * Only GOPRO_5 is mapped, to the fixed-size list 0, 2.
 */
class GoproCodeMap9 extends HashMap<GoproVersion, List<Integer>> {

    public GoproCodeMap9() {
        super();
        put(GoproVersion.GOPRO_5, Arrays.asList(0, 2));
    }
}
