/*
 * Extends FileDataBaseEntity with an on/off flag and a float strength, both changeable after
 * construction, and adds a toString that prints them together with the inherited name, source flag
 * and file.
 */
package com.dorratec.editor.data.api.entity.template;

import com.dorratec.editor.data.database.model.FileData;

public class Filter extends FileDataBaseEntity {
    private boolean enable;
    private float strength;

    /**
     * Hands name, source flag and file to the superclass first, as Java requires, then stores
     * enable and strength as given.
     */
    public Filter(String name, boolean isLocalSource, FileData file, boolean enable, float strength) {
        super(name, isLocalSource, file);
        this.enable = enable;
        this.strength = strength;
    }

    public float getStrength() {
        return strength;
    }

    public boolean isEnable() {
        return enable;
    }

    public void setEnable(boolean enable) {
        this.enable = enable;
    }

    public void setStrength(float strength) {
        this.strength = strength;
    }

    @Override
    public String toString() {
        // String concatenation prints a null name or file as the text null instead of throwing.
        return "Filter{" +
                "enable=" + enable +
                ", strength=" + strength +
                ", name='" + name + '\'' +
                ", isLocalSource=" + isLocalSource +
                ", file=" + file +
                '}';
    }
}
