package com.dorratec.zyplay.app.camera;

/**
 * The tracking settings that the camera screen restores from its preferences: the tracking mode
 * (3 when nothing was saved).
 */
public class TrackConfig {
    public int mode;
}
