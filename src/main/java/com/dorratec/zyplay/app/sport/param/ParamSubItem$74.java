package com.dorratec.zyplay.app.sport.param;

import com.dorratec.zyplay.app.sport.gopro.GoproVersion;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;

/**
 * One entry mapping GOPRO_6 to zero; singletonList forbids set too.
 */
class ParamSubItem$74 extends HashMap<GoproVersion, List<Integer>> {
    public ParamSubItem$74() {
        put(GoproVersion.GOPRO_6, Collections.singletonList(0));
    }
}
