package com.dorratec.protocol.core.entities;

import utils.Range;

/** The motor-strength range of each axis; an axis the model does not list stays null. */
public class StrengthLimit {
    public Range<Integer> pitch;
    public Range<Integer> roll;
    public Range<Integer> yaw;
}
