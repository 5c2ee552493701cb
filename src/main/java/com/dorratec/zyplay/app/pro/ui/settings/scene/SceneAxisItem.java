/*
 * Holds one axis row of a scene settings list: a display name, an angle, a reverse flag and a head
 * label, all public and changeable. It reports item type 2 and level 1, against type 1 and level 0
 * in SceneNameItem. Constructors take names as plain text or as string resource ids, which
 * ResourceUtils.getString turns into text once, so the stored strings stay as they were resolved
 * then. Setters return this so calls can be chained.
 */
package com.dorratec.zyplay.app.pro.ui.settings.scene;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;

import item.BaseItem;
import item.LevelItem;

import com.dorratec.common.util.ResourceUtils;

public class SceneAxisItem extends BaseItem implements LevelItem {

    @Override
    public int getItemType() {
        // Type 2 sets axis rows apart from scene-name rows, which report type 1.
        return 2;
    }

    @Override
    public int getLevel() {
        return 1;
    }

    public String axisName;
    /**
     * Left at 0 by the no-argument and name-only constructors.
     */
    public float angle;
    /**
     * False unless a reverse-taking constructor or setReverse sets it.
     */
    public boolean reverse;
    /**
     * Null after the first three constructors until setHead is called.
     */
    public String head;

    public String getHead() {
        return head;
    }

    public SceneAxisItem() {
    }

    public SceneAxisItem(String axisName) {
        this.axisName = axisName;
    }

    public SceneAxisItem(String axisName, float angle) {
        this.axisName = axisName;
        this.angle = angle;
    }

    public SceneAxisItem(@NonNull Context context, @StringRes int axisNameRes, float angle, String head) {
        this.axisName = ResourceUtils.getString(context, axisNameRes);
        this.angle = angle;
        this.head = head;
    }

    public SceneAxisItem(@NonNull Context context, @StringRes int axisNameRes, float angle, boolean reverse, String head) {
        this.axisName = ResourceUtils.getString(context, axisNameRes);
        this.angle = angle;
        this.reverse = reverse;
        this.head = head;
    }

    /**
     * Unlike the String-head overload, head here is a resource id and is resolved with the same
     * context as the name.
     */
    public SceneAxisItem(@NonNull Context context, @StringRes int axisNameRes, float angle, boolean reverse, @StringRes int head) {
        this.axisName = ResourceUtils.getString(context, axisNameRes);
        this.angle = angle;
        this.reverse = reverse;
        this.head = ResourceUtils.getString(context, head);
    }

    public SceneAxisItem(@NonNull Context context, @StringRes int axisNameRes, float angle, @StringRes int head) {
        this.axisName = ResourceUtils.getString(context, axisNameRes);
        this.angle = angle;
        this.head = ResourceUtils.getString(context, head);
    }

    public String getAxisName() {
        return axisName;
    }

    public float getAngle() {
        return angle;
    }

    public boolean isReverse() {
        return reverse;
    }

    public SceneAxisItem setAxisName(String axisName) {
        this.axisName = axisName;

        return this;
    }

    public SceneAxisItem setAngle(float angle) {
        this.angle = angle;

        return this;
    }

    public SceneAxisItem setReverse(boolean reverse) {
        this.reverse = reverse;

        return this;
    }

    public SceneAxisItem setHead(String head) {
        this.head = head;
        return this;
    }

    public SceneAxisItem setAxisNameRes(@NonNull Context context, @StringRes int axisNameRes) {
        this.axisName = ResourceUtils.getString(context, axisNameRes);
        return this;
    }
}
