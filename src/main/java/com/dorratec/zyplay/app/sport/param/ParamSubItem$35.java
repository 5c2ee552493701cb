package com.dorratec.zyplay.app.sport.param;

import com.dorratec.zyplay.app.sport.gopro.GoproVersion;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

class ParamSubItem$35 extends HashMap<GoproVersion, List<Integer>> {
    public ParamSubItem$35() {
        // Six values, not ascending: 4 and 6 come before 5, 8, 9.
        put(GoproVersion.GOPRO_5, Arrays.asList(0, 4, 6, 5, 8, 9));
        put(GoproVersion.GOPRO_6, Arrays.asList(0, 4, 6, 5, 8, 9));
    }
}
