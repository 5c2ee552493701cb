/*
 * Checks that CalibrationData, given a raw frame and false, reads each setting as one unsigned
 * byte at a fixed index after the two-byte header, and that settings lying past the end of a short
 * frame read as zero.
 */
package app.calibration;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** The camera's picture settings read from an image-info frame. */
public class CalibrationDataTest {

    @Test
    public void readsOneByteASettingAfterTheHeader() {
        // Index 2 holds white balance, 4 shutter, 8 shutter mode 8, 11 ISO mode 4, 13 ratio, and
        // 15 and 16 the two stabilize methods. (byte) 200 is stored as -56, so reading 200 back
        // shows the byte is taken unsigned.
        byte[] frame = {0x0B, 0x05, 3, 1, 7, 8, 9, 10, 11, 20, 21, 22, 23, 2, 1, (byte) 200, 0};
        CalibrationData data = new CalibrationData(frame, false);
        assertEquals(3, data.getWhiteBalance());
        assertEquals(1, data.getTexture());
        assertEquals(7, data.getShutter());
        assertEquals(11, data.getShutterMode8());
        assertEquals(22, data.getIsoMode4());
        assertEquals(2, data.getRatio());
        assertEquals(200, data.getStabilizeMethod0());
        assertEquals(0, data.getStabilizeMethod1());
    }

    @Test
    public void aShortFrameLeavesTheRestAtZero() {
        // Only index 2 is present, so ISO and stabilize come back as 0 rather than throwing.
        CalibrationData data = new CalibrationData(new byte[]{0x0B, 0x05, 4}, false);
        assertEquals(4, data.getWhiteBalance());
        assertEquals(0, data.getIso());
        assertEquals(0, data.getStabilize());
    }
}
