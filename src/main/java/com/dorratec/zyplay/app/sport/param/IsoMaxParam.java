/*
 * Builds the list of maximum ISO choices for a sport camera setting, keyed by the capture mode of
 * the given SpcMode. initItems clears the inherited items list and refills it from one of three
 * fixed ladders, and getItemNames can rebuild that list just before the names are read. The
 * interval stored in the ParamManager singleton narrows the choices for mode index 8, so a changed
 * interval shows up on the next getItemNames call.
 */
package com.dorratec.zyplay.app.sport.param;

import android.content.Context;

import params.ParamManager;
import app.capture.mode.SpcMode;

import java.util.List;

public class IsoMaxParam extends SportParam {

    public IsoMaxParam(SpcMode mode) {
        super(mode);
    }

    @Override
    public List<String> getItemNames() {
        // Only mode index 8 rebuilds here; for any other index the list is whatever earlier
        // initItems calls left in items.
        if (spcMode.getIndex() == 8) {
            items.clear();
            // The interval comes from shared ParamManager state, so the result depends on what
            // another param last stored there.
            ParamSubItem intervalItem = ParamManager.Holder.getInstance().getInterval();
            if (intervalItem == ParamSubItem.INTERVAL_0_5S_TLP
                    || intervalItem == ParamSubItem.INTERVAL_1S_TLP) {
                // these two interval items support only 2 iso choices: 400 and 800
                items.add(ParamSubItem.ISO_MAX_400_MULTISHOT);
                items.add(ParamSubItem.ISO_MAX_800_MULTISHOT);
            } else {
                // Any other interval gets the full ladder for the capture mode, which
                // filterBySupportModes then prunes.
                initItems();
                filterBySupportModes();
            }
        }
        return super.getItemNames();
    }

    @Override
    public boolean isEvParam() {
        return true;
    }

    @Override
    public int getType() {
        return 7;
    }

    @Override
    public String getTitle(Context context) {
        return "Iso Max";
    }

    @Override
    public void initItems() {
        items.clear();
        // Capture mode 0 has eight steps (100 to 6400, including 1200), mode 1 stops at 3000, and
        // mode 2 stops at 3200; any other mode leaves items empty after the clear.
        switch (spcMode.getCaptureMode()) {
            case 0:
                items.add(ParamSubItem.ISO_MAX_100);
                items.add(ParamSubItem.ISO_MAX_200);
                items.add(ParamSubItem.ISO_MAX_400);
                items.add(ParamSubItem.ISO_MAX_800);
                items.add(ParamSubItem.ISO_MAX_1200);
                items.add(ParamSubItem.ISO_MAX_1600);
                items.add(ParamSubItem.ISO_MAX_3200);
                items.add(ParamSubItem.ISO_MAX_6400);
                break;
            case 1:
                items.add(ParamSubItem.ISO_MAX_100_PHOTO);
                items.add(ParamSubItem.ISO_MAX_200_PHOTO);
                items.add(ParamSubItem.ISO_MAX_400_PHOTO);
                items.add(ParamSubItem.ISO_MAX_800_PHOTO);
                items.add(ParamSubItem.ISO_MAX_1600_PHOTO);
                items.add(ParamSubItem.ISO_MAX_3000_PHOTO);
                break;
            case 2:
                items.add(ParamSubItem.ISO_MAX_100_MULTISHOT);
                items.add(ParamSubItem.ISO_MAX_200_MULTISHOT);
                items.add(ParamSubItem.ISO_MAX_400_MULTISHOT);
                items.add(ParamSubItem.ISO_MAX_800_MULTISHOT);
                items.add(ParamSubItem.ISO_MAX_1600_MULTISHOT);
                items.add(ParamSubItem.ISO_MAX_3200_MULTISHOT);
                break;
        }
    }

    /**
     * The int argument is not used; this builds the same object as the one-argument constructor.
     */
    public IsoMaxParam(SpcMode mode, int ignored) {
        super(mode);
    }

}
