/*
 * Offers exposure compensation in nine half-stop steps from -2 to +2. Its camera setting code
 * depends on the mode type: 15, 26 or 39.
 */
package com.dorratec.zyplay.app.sport.param;

import android.content.Context;

import com.dorratec.common.util.ResourceUtil;
import com.dorratec.zyplay.R;
import app.capture.mode.SpcMode;

public class EvParam extends SportParam {
    public EvParam(SpcMode spcMode) {
        super(spcMode);
    }

    @Override
    public String getTitle(Context context) {
        return ResourceUtil.getString(context, R.string.ae);
    }

    @Override
    public int getType() {
        return 6;
    }

    @Override
    public void initItems() {
        items.add(ParamSubItem.EV__2);
        items.add(ParamSubItem.EV__1_5);
        items.add(ParamSubItem.EV__1);
        items.add(ParamSubItem.EV__0_5);
        items.add(ParamSubItem.EV_0);
        items.add(ParamSubItem.EV_0_5);
        items.add(ParamSubItem.EV_1);
        items.add(ParamSubItem.EV_1_5);
        items.add(ParamSubItem.EV_2);
        // applyQueryCodeForMode reads these three codes for mode types 0, 1 and 2 and writes the
        // chosen one onto every item.
        defaultQueryCode = 15;
        queryCodeMode1 = 26;
        queryCodeMode2 = 39;
    }

    public EvParam(SpcMode spcMode, int extra) {
        super(spcMode);
    }
}
