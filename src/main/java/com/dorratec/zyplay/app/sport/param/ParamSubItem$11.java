package com.dorratec.zyplay.app.sport.param;

import com.dorratec.zyplay.app.sport.gopro.GoproVersion;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

class ParamSubItem$11 extends HashMap<GoproVersion, List<Integer>> {
    public ParamSubItem$11() {
        // Only GOPRO_6 is keyed. The Arrays.asList list is fixed-size, so add or remove throws.
        put(GoproVersion.GOPRO_6, Arrays.asList(new Integer[]{Integer.valueOf(0), Integer.valueOf(2)}));
    }
}
