package com.dorratec.zyplay.app.data.db.entities;

import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;

/**
 * One choice in the capture menu: its icon, an optional label (0 for none) and whether it is the
 * selected one.
 */
public class CaptureOption {

    @DrawableRes
    public int drawableId;
    @StringRes
    public int nameId;
    public boolean selected;

    public CaptureOption(@DrawableRes int drawableId) {
        this(drawableId, 0);
    }

    public CaptureOption(@DrawableRes int drawableId, @StringRes int nameId) {
        this.drawableId = drawableId;
        this.nameId = nameId;
    }

    public int getDrawableId() {
        return drawableId;
    }

    public int getNameId() {
        return nameId;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
