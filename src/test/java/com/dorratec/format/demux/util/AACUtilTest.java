package com.dorratec.format.demux.util;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/**
 * The AAC sampling-frequency indexes of the common rates, 22050 Hz and 88200 Hz among them.
 */
public class AACUtilTest {

    @Test
    public void rates22050And88200HaveTheirAacIndexes() {
        assertEquals(7, AACUtil.getIndexBySampleRate(22050));
        assertEquals(1, AACUtil.getIndexBySampleRate(88200));
    }
}
