package com.dorratec.zyplay.app.sport.param;

import com.dorratec.zyplay.app.sport.gopro.GoproVersion;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

class ParamSubItem$61 extends HashMap<GoproVersion, List<Integer>> {
    public ParamSubItem$61() {
        put(GoproVersion.GOPRO_5, Arrays.asList(4, 6));
        // The GOPRO_6 list is separate from the GOPRO_5 one despite equal contents.
        put(GoproVersion.GOPRO_6, Arrays.asList(4, 6));
    }
}
