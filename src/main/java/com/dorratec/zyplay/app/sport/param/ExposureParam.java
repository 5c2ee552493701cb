/*
 * Exposure setting made of nine EV items, listed from EV__2 to EV_2. It reports itself as an EV
 * parameter, and its title comes from a string resource. Its initItems also sets the query codes
 * that BaseParam applies for capture modes 0, 1 and 2.
 */
package com.dorratec.zyplay.app.sport.param;

import android.content.Context;

import app.capture.mode.SpcMode;
import com.dorratec.common.util.ResourceUtils;
import com.dorratec.zyplay.R;

public class ExposureParam extends BaseParam {

    public ExposureParam(SpcMode spcMode) {
        super(spcMode);
    }

    @Override
    public boolean isEvParam() {
        return true;
    }

    @Override
    public void initItems() {
        // The list order is the order getItemNames returns. The first item is the fallback when a
        // value code is not recognised.
        items.add(ParamSubItem.EV__2);
        items.add(ParamSubItem.EV__1_5);
        items.add(ParamSubItem.EV__1);
        items.add(ParamSubItem.EV__0_5);
        items.add(ParamSubItem.EV_0);
        items.add(ParamSubItem.EV_0_5);
        items.add(ParamSubItem.EV_1);
        items.add(ParamSubItem.EV_1_5);
        items.add(ParamSubItem.EV_2);

        // These codes replace each item's query code for capture modes 0, 1 and 2 respectively.
        modeZeroCode = 15;
        modeOneCode = 26;
        modeTwoCode = 39;
    }

    @Override
    public int getType() {
        return 6;
    }

    @Override
    public String getTitle(Context applicationContext) {
        return ResourceUtils.getString(applicationContext, R.string.ae);
    }
}
