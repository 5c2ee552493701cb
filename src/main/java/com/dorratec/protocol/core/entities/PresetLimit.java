package com.dorratec.protocol.core.entities;

import utils.Range;

/** The ranges of the preset values, per axis. */
public class PresetLimit {
    public Row pitch;
    public Row roll;
    public Row yaw;

    public static class Row {
        public Range<Integer> follow;
        public Range<Integer> control;
        public Range<Integer> smooth;
        public Range<Integer> dead;
    }
}
