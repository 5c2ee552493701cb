/*
 * Lists the overlay line styles that PictureAuxiliaryView draws, each tied to an integer code for
 * storing a choice. get maps a code back to its constant, and any unknown code, such as 7 or -1,
 * falls back to GRID_NONE.
 */
package com.dorratec.exfilter.module;

public enum AuxiliaryLineMode {
    GRID_NONE(0),
    GRID_GRID_3x3(1),
    GRID_GRID_AND_DIAGONAL(2),
    GRID_CENTER_POINT(3),
    GRID_DIAGONAL(4),
    GRID_GRID_6x4(5),
    GRID_FIBONACCI(6);

    private final int code;

    AuxiliaryLineMode(int code) {
        this.code = code;
    }

    /**
     * Tests each constant in turn; the codes are distinct, so at most one branch matches.
     */
    public static AuxiliaryLineMode get(int code) {
        if (GRID_NONE.getCode() == code) {
            return GRID_NONE;
        } else if (GRID_GRID_3x3.getCode() == code) {
            return GRID_GRID_3x3;
        } else if (GRID_GRID_AND_DIAGONAL.getCode() == code) {
            return GRID_GRID_AND_DIAGONAL;
        } else if (GRID_CENTER_POINT.getCode() == code) {
            return GRID_CENTER_POINT;
        } else if (GRID_DIAGONAL.getCode() == code) {
            return GRID_DIAGONAL;
        } else if (GRID_GRID_6x4.getCode() == code) {
            return GRID_GRID_6x4;
        } else if (GRID_FIBONACCI.getCode() == code) {
            return GRID_FIBONACCI;
        }

        return GRID_NONE;
    }

    public int getCode() {
        return code;
    }
}
