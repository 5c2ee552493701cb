package com.dorratec.protocol.core.entities;

/** One stored motion preset: a row of follow, control, smooth and dead-band values per axis. */
public class Preset {
    public Row pitch = new Row();
    public Row roll = new Row();
    public Row yaw = new Row();

    public static class Row {
        public int follow;
        public int control;
        public int smooth;
        public float dead;
    }
}
