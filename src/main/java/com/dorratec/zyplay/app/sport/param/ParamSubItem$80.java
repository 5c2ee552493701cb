package com.dorratec.zyplay.app.sport.param;

import com.dorratec.zyplay.app.sport.gopro.GoproVersion;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

/**
 * Not synchronized; concurrent writes to an instance need external locking.
 */
class ParamSubItem$80 extends HashMap<GoproVersion, List<Integer>> {
    public ParamSubItem$80() {
        put(GoproVersion.GOPRO_5, Arrays.asList(4, 6));
        put(GoproVersion.GOPRO_6, Arrays.asList(4, 6));
    }
}
