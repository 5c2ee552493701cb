package com.dorratec.protocol.core.entities;

/** Story-mode settings of a model: per-axis precision, and whether it notifies and has durations. */
public class StoryAttribute {
    public boolean notify;
    public boolean duration;
    public Precision pitch = new Precision();
    public Precision roll = new Precision();
    public Precision yaw = new Precision();

    public static class Precision {
        public float value;
        public int notMove;
    }
}
