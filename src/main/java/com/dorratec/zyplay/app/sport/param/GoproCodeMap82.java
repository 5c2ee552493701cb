package com.dorratec.zyplay.app.sport.param;

import com.dorratec.zyplay.app.sport.gopro.GoproVersion;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

/**
 * GOPRO_5 and GOPRO_6 both map to the fixed-size list 5, 8.
 */
class GoproCodeMap82 extends HashMap<GoproVersion, List<Integer>> {

    public GoproCodeMap82() {
        super();
        put(GoproVersion.GOPRO_5, Arrays.asList(5, 8));
        put(GoproVersion.GOPRO_6, Arrays.asList(5, 8));
    }

}
