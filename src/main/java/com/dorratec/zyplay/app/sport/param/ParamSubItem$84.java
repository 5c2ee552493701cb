package com.dorratec.zyplay.app.sport.param;

import com.dorratec.zyplay.app.sport.gopro.GoproVersion;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

/**
 * Keys are enum constants, and enum keys compare by identity.
 */
class ParamSubItem$84 extends HashMap<GoproVersion, List<Integer>> {
    public ParamSubItem$84() {
        put(GoproVersion.GOPRO_5, Arrays.asList(5, 8, 9));
        put(GoproVersion.GOPRO_6, Arrays.asList(5, 8, 9));
    }
}
