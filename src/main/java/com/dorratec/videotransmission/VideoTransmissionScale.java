/*
 * Two picture scale modes, each with a fixed integer code returned by getCode.
 */
package com.dorratec.videotransmission;

public enum VideoTransmissionScale
{
    SCALE_ORIGINAL(0),
    SCALE_EXPAND(1);

    private final int code;

    VideoTransmissionScale(int code)
    {
        this.code = code;
    }

    public int getCode()
    {
        return code;
    }
}
