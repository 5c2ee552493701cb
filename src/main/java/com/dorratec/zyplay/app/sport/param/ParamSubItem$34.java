package com.dorratec.zyplay.app.sport.param;

import com.dorratec.zyplay.app.sport.gopro.GoproVersion;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

/**
 * Entries are put in the constructor, so every new instance starts populated.
 */
class ParamSubItem$34 extends HashMap<GoproVersion, List<Integer>> {
    public ParamSubItem$34() {
        put(GoproVersion.GOPRO_5, Arrays.asList(5, 8, 9));
        put(GoproVersion.GOPRO_6, Arrays.asList(5, 8, 9));
    }
}
