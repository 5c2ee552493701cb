/*
 * Pairs a deprecated extra effect constant with an integer code and allows a reverse lookup by
 * code.
 */
package com.dorratec.renderengine.business.display.record;

/**
 * 扩展的算法效果，例如：LUT
 */
@Deprecated
public enum ExtraEffect {
    LUT(0x75),
    ;

    private int value;

    ExtraEffect(int value) {
        this.value = value;
    }

    /**
     * Scans values() in order and returns null when no constant has the code.
     */
    public static ExtraEffect getExtraEffectByValue(int value) {
        for (ExtraEffect eff : ExtraEffect.values()) {
            if (eff.value == value) {
                return eff;
            }
        }
        return null;
    }

    public int value() {
        return value;
    }
}
