/*
 * Offers a fixed list of video resolutions, from 4K down to 480, under type code 0, and saves the
 * chosen one into the shared ParamManager.
 */
package com.dorratec.zyplay.app.sport.param;

import android.content.Context;

import androidx.annotation.NonNull;

import com.dorratec.common.util.ResourceUtil;
import com.dorratec.zyplay.R;
import params.ParamManager;
import app.capture.mode.SpcMode;

public class ResolutionParam extends SportParam {

    public ResolutionParam(SpcMode mode) {
        super(mode);
    }

    @Override
    public int getType() {
        return 0;
    }

    @Override
    public String getTitle(Context context) {
        return ResourceUtil.getString(context, R.string.pro_resolution);
    }

    @Override
    public void initItems() {
        // Appends without clearing, so it expects items to start empty.
        items.add(ParamSubItem.RES_4K);
        items.add(ParamSubItem.RES_4K_4_3);
        items.add(ParamSubItem.RES_2_7K);
        items.add(ParamSubItem.RES_2_7k_4_3);
        items.add(ParamSubItem.RES_1440);
        items.add(ParamSubItem.RES_1080);
        items.add(ParamSubItem.RES_960);
        items.add(ParamSubItem.RES_720);
        items.add(ParamSubItem.RES_480);
    }

    @Override
    public void onValueSet(@NonNull Context context, ParamSubItem item) {
        // ViewportParam.addVideoViewports later reads this stored resolution, so choosing 1080
        // here widens the viewport list on a GoPro 5.
        ParamManager.Holder.getInstance().setResolution(item);
    }

    public ResolutionParam(SpcMode mode, int ignored) {
        super(mode);
    }
}
