package com.dorratec.protocol.core.entities;

import utils.Range;

/** The angle range, in degrees, that each axis may be moved to; an axis not listed stays null. */
public class MoveLimit {
    public Range<Integer> pitch;
    public Range<Integer> roll;
    public Range<Integer> yaw;
}
