package com.dorratec.zyplay.app.sport.param;

import com.dorratec.zyplay.app.sport.gopro.GoproVersion;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

/**
 * Any version beyond GOPRO_5 and GOPRO_6 yields null from get().
 */
class ParamSubItem$42 extends HashMap<GoproVersion, List<Integer>> {
    public ParamSubItem$42() {
        put(GoproVersion.GOPRO_5, Arrays.asList(0, 4, 6, 5, 8, 9));
        put(GoproVersion.GOPRO_6, Arrays.asList(0, 4, 6, 5, 8, 9));
    }
}
