/*
 * Holds the display name for a scene-name row, reporting item type 1 and level 0, against
 * SceneAxisItem's type 2 and level 1. The name comes either as text or from a string resource id
 * that is resolved once through ResourceUtils.getString.
 */
package com.dorratec.zyplay.app.pro.ui.settings.scene;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;

import item.BaseItem;
import item.LevelItem;

import com.dorratec.common.util.ResourceUtils;

public class SceneNameItem extends BaseItem implements LevelItem {

    @Override
    public int getItemType() {
        return 1;
    }

    @Override
    public int getLevel() {
        return 0;
    }

    /**
     * Null when built with the no-argument constructor until a setter assigns it.
     */
    public String name;

    public SceneNameItem(String name) {
        this.name = name;
    }

    public SceneNameItem() {
    }

    public SceneNameItem(@NonNull Context context, @StringRes int nameRes) {
        this.name = ResourceUtils.getString(context, nameRes);
    }

    public String getName() {
        return name;
    }

    public SceneNameItem setName(String name) {
        this.name = name;
        return this;
    }

    public SceneNameItem setNameRes(@NonNull Context context, @StringRes int name) {
        this.name = ResourceUtils.getString(context, name);

        return this;
    }
}
