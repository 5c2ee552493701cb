/*
 * Maps three zebra line densities to integer codes, from 1 for sparse to 3 for dense.
 */
package com.dorratec.renderengine.business.display.param;

public enum  ZebraLineType {
    LINE_SPARSE(0b00000001),
    LINE_MODERATE(0b00000010),
    LINE_DENSE(0b00000011);

    ZebraLineType(int value) {
        this.value = value;
    }

    private final int value;

    public int value() {
        return value;
    }
}
