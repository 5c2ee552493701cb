/*
 * Supplies the minimum ISO choices for a sport camera setting, marked as an exposure param with
 * type code 8. initItems appends one fixed ladder picked by capture mode: plain, _PHOTO or
 * _MULTISHOT items, each starting at 100.
 */
package com.dorratec.zyplay.app.sport.param;

import android.content.Context;

import app.capture.mode.SpcMode;

public class IsoMinParam extends SportParam {

    public IsoMinParam(SpcMode mode) {
        super(mode);
    }

    @Override
    public boolean isEvParam() {
        return true;
    }

    @Override
    public int getType() {
        return 8;
    }

    @Override
    public String getTitle(Context context) {
        return "Iso Min";
    }

    @Override
    public void initItems() {
        // Nothing clears items first, so this expects an empty list, and a second call appends a
        // duplicate set. getItemNames is not overridden, so the list is not rebuilt when it is
        // read.
        switch (spcMode.getCaptureMode()) {
            case 0:
                items.add(ParamSubItem.ISO_MIN_100);
                items.add(ParamSubItem.ISO_MIN_200);
                items.add(ParamSubItem.ISO_MIN_400);
                items.add(ParamSubItem.ISO_MIN_800);
                items.add(ParamSubItem.ISO_MIN_1600);
                items.add(ParamSubItem.ISO_MIN_3200);
                items.add(ParamSubItem.ISO_MIN_6400);
                break;
            case 1:
                items.add(ParamSubItem.ISO_MIN_100_PHOTO);
                items.add(ParamSubItem.ISO_MIN_200_PHOTO);
                items.add(ParamSubItem.ISO_MIN_400_PHOTO);
                items.add(ParamSubItem.ISO_MIN_800_PHOTO);
                items.add(ParamSubItem.ISO_MIN_1600_PHOTO);
                items.add(ParamSubItem.ISO_MIN_3200_PHOTO);
                break;
            case 2:
                items.add(ParamSubItem.ISO_MIN_100_MULTISHOT);
                items.add(ParamSubItem.ISO_MIN_200_MULTISHOT);
                items.add(ParamSubItem.ISO_MIN_400_MULTISHOT);
                items.add(ParamSubItem.ISO_MIN_800_MULTISHOT);
                items.add(ParamSubItem.ISO_MIN_1600_MULTISHOT);
                items.add(ParamSubItem.ISO_MIN_3200_MULTISHOT);
                // Capture modes other than 0, 1 or 2 add nothing.
                break;
        }
    }

    public IsoMinParam(SpcMode mode, int ignored) {
        super(mode);
    }

}
