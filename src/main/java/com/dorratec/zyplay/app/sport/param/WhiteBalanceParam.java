/*
 * Offers a fixed list of white balance choices under type code 9 and marks it as an exposure
 * param. When the list is built, it also sets the three inherited query code fields.
 */
package com.dorratec.zyplay.app.sport.param;

import android.content.Context;

import com.dorratec.common.util.ResourceUtil;
import com.dorratec.zyplay.R;
import app.capture.mode.SpcMode;

public class WhiteBalanceParam extends SportParam {

    public WhiteBalanceParam(SpcMode mode) {
        super(mode);
    }

    @Override
    public boolean isEvParam() {
        return true;
    }

    @Override
    public int getType() {
        return 9;
    }

    @Override
    public String getTitle(Context context) {
        return ResourceUtil.getString(context,R.string.white_balance);
    }

    @Override
    public void initItems() {
        // Appends without clearing: auto, then colour temperatures from 2300K to 6500K in
        // ascending order, then native.
        items.add(ParamSubItem.WB_AUTO);
        items.add(ParamSubItem.WB_2300K);
        items.add(ParamSubItem.WB_2800K);
        items.add(ParamSubItem.WB_3000K);
        items.add(ParamSubItem.WB_3200K);
        items.add(ParamSubItem.WB_4000K);
        items.add(ParamSubItem.WB_4500K);
        items.add(ParamSubItem.WB_4800K);
        items.add(ParamSubItem.WB_5000K);
        items.add(ParamSubItem.WB_5500K);
        items.add(ParamSubItem.WB_6000K);
        items.add(ParamSubItem.WB_6500K);
        items.add(ParamSubItem.WB_NATIVE);

        // The query codes are reassigned on every initItems call. Among the params shown, only
        // this one sets them.
        defaultQueryCode = 11;
        queryCodeMode1 = 22;
        queryCodeMode2 = 35;
    }

    public WhiteBalanceParam(SpcMode mode, int ignored) {
        super(mode);
    }
}
