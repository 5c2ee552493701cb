package com.dorratec.zyplay.app.sport.param;

import com.dorratec.zyplay.app.sport.gopro.GoproVersion;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

class ParamSubItem$38 extends HashMap<GoproVersion, List<Integer>> {
    public ParamSubItem$38() {
        put(GoproVersion.GOPRO_5, Arrays.asList(0, 4, 6, 5, 8, 9));
        // GOPRO_6 gets its own list holding the same six values.
        put(GoproVersion.GOPRO_6, Arrays.asList(0, 4, 6, 5, 8, 9));
    }
}
