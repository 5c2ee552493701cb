package com.dorratec.zyplay.app.sport.param;

import com.dorratec.zyplay.app.sport.gopro.GoproVersion;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;

/**
 * Only GOPRO_5 is mapped; the singletonList(1) value rejects add and set.
 */
class GoproCodeMap90 extends HashMap<GoproVersion, List<Integer>> {

    public GoproCodeMap90() {
        super();
        put(GoproVersion.GOPRO_5, Collections.singletonList(1));
    }
}
