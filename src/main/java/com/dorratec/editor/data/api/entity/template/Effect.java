/*
 * Holds values only: all six fields are set once by the constructor and read back through getters,
 * and there are no setters.
 */
package com.dorratec.editor.data.api.entity.template;

/**
 * Colour adjustments of a template or of one of its slices, applied when enabled.
 */
public class Effect {
    private boolean enable;
    private float saturation;
    private float contrast;
    private float hue;
    private float temperature;
    private float exposure;

    /**
     * Stores each value as given, in field order; no range is checked, so negative or NaN values
     * pass through unchanged.
     */
    public Effect(boolean enable, float saturation, float contrast, float hue, float temperature, float exposure) {
        this.enable = enable;
        this.saturation = saturation;
        this.contrast = contrast;
        this.hue = hue;
        this.temperature = temperature;
        this.exposure = exposure;
    }

    public boolean isEnable() {
        return enable;
    }

    public float getSaturation() {
        return saturation;
    }

    public float getContrast() {
        return contrast;
    }

    public float getHue() {
        return hue;
    }

    public float getTemperature() {
        return temperature;
    }

    public float getExposure() {
        return exposure;
    }
}
