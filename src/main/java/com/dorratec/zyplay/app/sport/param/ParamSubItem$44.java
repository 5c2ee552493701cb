package com.dorratec.zyplay.app.sport.param;

import com.dorratec.zyplay.app.sport.gopro.GoproVersion;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

/**
 * GOPRO_6 is the sole key; contains(2) on its list is false.
 */
class ParamSubItem$44 extends HashMap<GoproVersion, List<Integer>> {

    public ParamSubItem$44() {
        put(GoproVersion.GOPRO_6, Arrays.asList(0, 4, 6, 5, 8, 9));
    }
}
