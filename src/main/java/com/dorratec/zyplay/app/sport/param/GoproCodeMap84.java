package com.dorratec.zyplay.app.sport.param;

import com.dorratec.zyplay.app.sport.gopro.GoproVersion;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

/**
 * Both versions map to 5, 8, 9; an Arrays.asList list cannot grow.
 */
class GoproCodeMap84 extends HashMap<GoproVersion, List<Integer>> {

    public GoproCodeMap84() {
        super();
        put(GoproVersion.GOPRO_5, Arrays.asList(5, 8, 9));
        put(GoproVersion.GOPRO_6, Arrays.asList(5, 8, 9));
    }

}
