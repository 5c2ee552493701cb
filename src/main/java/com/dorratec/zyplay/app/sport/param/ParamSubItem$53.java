package com.dorratec.zyplay.app.sport.param;

import com.dorratec.zyplay.app.sport.gopro.GoproVersion;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;

/**
 * Entries compare equal by content, though each is its own list.
 */
class ParamSubItem$53 extends HashMap<GoproVersion, List<Integer>> {
    public ParamSubItem$53() {
        put(GoproVersion.GOPRO_5, Collections.singletonList(0));
        put(GoproVersion.GOPRO_6, Collections.singletonList(0));
    }
}
