/*
 * Enumerates the selectable GoPro colours; allColors builds a new array of all three in
 * declaration order.
 */
package com.dorratec.zyplay.app.sport.gopro;

/**
 * GoPro的颜色
 */
public enum GoproColor {
    /**
     * 黑色
     */
    BLACK,
    
    /**
     * 银色
     */
    SILVER,
    
    SESSION;
    
    
    public static GoproColor[] allColors(){
        return new GoproColor[]{BLACK,SILVER,SESSION};
    }
}
