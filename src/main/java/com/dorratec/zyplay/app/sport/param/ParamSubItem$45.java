package com.dorratec.zyplay.app.sport.param;

import com.dorratec.zyplay.app.sport.gopro.GoproVersion;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

/**
 * Keys only GOPRO_6; isEmpty() is false and size() is 1.
 */
class ParamSubItem$45 extends HashMap<GoproVersion, List<Integer>> {

    public ParamSubItem$45() {
        put(GoproVersion.GOPRO_6, Arrays.asList(0, 4, 6, 5, 8, 9));
    }
}
