package com.dorratec.zyplay.app.sport.param;

import com.dorratec.zyplay.app.sport.gopro.GoproVersion;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

class ParamSubItem$8 extends HashMap<GoproVersion, List<Integer>> {
    public ParamSubItem$8() {
        // GOPRO_5 has one more value than GOPRO_6: size 3 versus 2.
        put(GoproVersion.GOPRO_5, Arrays.asList(0, 2, 1));
        put(GoproVersion.GOPRO_6, Arrays.asList(0, 2));
    }
}
