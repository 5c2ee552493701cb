package com.dorratec.zyplay.app.sport.param;

import com.dorratec.zyplay.app.sport.gopro.GoproVersion;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

/**
 * Only GOPRO_5 maps to 5, 8, 9; callers must handle null otherwise.
 */
class ParamSubItem$32 extends HashMap<GoproVersion, List<Integer>> {

    public ParamSubItem$32() {
        put(GoproVersion.GOPRO_5, Arrays.asList(5, 8, 9));
    }
}
