/*
 * Lists a fixed set of speed choices, auto first and then items ordered by the number in their
 * names, under type code 4. It does not override isEvParam or getItemNames, so the list is built
 * only by initItems.
 */
package com.dorratec.zyplay.app.sport.param;

import android.content.Context;

import com.dorratec.common.util.ResourceUtil;
import com.dorratec.zyplay.R;
import app.capture.mode.SpcMode;

public class SpeedParam extends SportParam {

    public SpeedParam(SpcMode mode) {
        super(mode);
    }

    @Override
    public int getType() {
        return 4;
    }

    @Override
    public String getTitle(Context context) {
        return ResourceUtil.getString(context,R.string.spc_param_speed);
    }

    @Override
    public void initItems() {
        // Appends without clearing, so it expects items to start empty.
        items.add(ParamSubItem.SPEED_AUTO);
        items.add(ParamSubItem.SPEED_30p_6s);
        items.add(ParamSubItem.SPEED_30p_3s);
        items.add(ParamSubItem.SPEED_30p_2s);
        items.add(ParamSubItem.SPEED_30p_1s);
        items.add(ParamSubItem.SPEED_10p_3s);
        items.add(ParamSubItem.SPEED_10p_2s);
        items.add(ParamSubItem.SPEED_10p_1s);
        items.add(ParamSubItem.SPEED_5p_1s);
        items.add(ParamSubItem.SPEED_3p_1s);
    }

    public SpeedParam(SpcMode mode, int ignored) {
        super(mode);
    }
}
