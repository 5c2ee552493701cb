/*
 * Enumerates the supported GoPro generations; allVersions builds a new array holding all three,
 * from HERO 4 to HERO 6.
 */
package com.dorratec.zyplay.app.sport.gopro;

/**
 * GoPro的版本
 */
public enum GoproVersion {
    /**
     * HERO 4
     */
    GOPRO_4,
    /**
     * HERO 5
     */
    GOPRO_5,
    
    /**
     * HERO 6
     */
    GOPRO_6;
    
    public static GoproVersion[] allVersions(){
        return new GoproVersion[]{GOPRO_4, GOPRO_5, GOPRO_6};
    }
}
