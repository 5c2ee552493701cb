package com.dorratec.zyplay.app.sport.param;

import com.dorratec.zyplay.app.sport.gopro.GoproVersion;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

/**
 * GOPRO_5 alone is keyed; indexOf(9) on its list gives 5.
 */
class ParamSubItem$41 extends HashMap<GoproVersion, List<Integer>> {

    public ParamSubItem$41() {
        put(GoproVersion.GOPRO_5, Arrays.asList(0, 4, 6, 5, 8, 9));
    }
}
