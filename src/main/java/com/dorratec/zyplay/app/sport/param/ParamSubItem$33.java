package com.dorratec.zyplay.app.sport.param;

import com.dorratec.zyplay.app.sport.gopro.GoproVersion;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

/**
 * List is fixed at three elements; add throws UnsupportedOperationException.
 */
class ParamSubItem$33 extends HashMap<GoproVersion, List<Integer>> {

    public ParamSubItem$33() {
        put(GoproVersion.GOPRO_5, Arrays.asList(5, 8, 9));
    }
}
