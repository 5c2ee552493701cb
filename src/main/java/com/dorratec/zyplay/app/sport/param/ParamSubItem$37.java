package com.dorratec.zyplay.app.sport.param;

import com.dorratec.zyplay.app.sport.gopro.GoproVersion;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

class ParamSubItem$37 extends HashMap<GoproVersion, List<Integer>> {
    /**
     * indexOf(5) is 3 because the list keeps the written order 0, 4, 6, 5, 8, 9.
     */
    public ParamSubItem$37() {
        put(GoproVersion.GOPRO_5, Arrays.asList(0, 4, 6, 5, 8, 9));
        put(GoproVersion.GOPRO_6, Arrays.asList(0, 4, 6, 5, 8, 9));
    }
}
