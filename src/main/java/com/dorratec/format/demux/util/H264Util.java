/*
 * Holds the H.264 start codes and rebuilds Annex B parameter sets from a length-prefixed decoder
 * configuration record. The first SPS goes into csd-0 and the first PPS into csd-1, each prefixed
 * with a 4-byte start code. It also allocates direct buffers large enough to hold video samples.
 */
package com.dorratec.format.demux.util;

import android.media.MediaFormat;

import java.nio.ByteBuffer;

public class H264Util {
    public static final byte[] startCode1 = new byte[]{(byte)0x00, (byte)0x00, (byte)0x00, (byte)0x01};
    public static final byte[] startCode2 = new byte[]{(byte)0x00, (byte)0x00, (byte)0x01};

    public static void configureSPSAndPPS(byte[] extraData, MediaFormat mediaFormat) {
        if (extraData == null || mediaFormat == null) {
            return;
        }

        ByteBuffer byteBuffer = null;
        int spsLength = 0;
        int ppsLength = 0;

        if (extraData.length < 8) {
            return;
        }

        // lengths are 16-bit big-endian, read as unsigned bytes
        spsLength = ((0xFF & extraData[6]) << 8) | (0xFF & extraData[7]);
        // An SPS length of 25 means SPS bytes 8 to 32, a PPS count at 33 and the PPS length at 34
        // and 35, so at least 36 bytes are needed.
        if (extraData.length < 11 + spsLength) {
            return;
        }
        byte[] sps = new byte[spsLength + startCode1.length];
        System.arraycopy(startCode1, 0, sps, 0, startCode1.length);
        System.arraycopy(extraData, 8, sps, startCode1.length, spsLength);

        byteBuffer = ByteBuffer.allocate(sps.length);
        byteBuffer.put(sps);
        byteBuffer.position(0);
        mediaFormat.setByteBuffer("csd-0", byteBuffer);

        // The PPS length sits two bytes after the PPS count byte; when the PPS check below fails,
        // csd-0 is still set but csd-1 is not.
        ppsLength = ((0xFF & extraData[10 + spsLength - 1]) << 8) | (0xFF & extraData[11 + spsLength - 1]);
        if (extraData.length - (11 + spsLength) < ppsLength) {
            return;
        }
        byte[] pps = new byte[ppsLength + startCode1.length];
        System.arraycopy(startCode1, 0, pps, 0, startCode1.length);
        System.arraycopy(extraData, 11 + spsLength, pps, startCode1.length, ppsLength);

        byteBuffer = ByteBuffer.allocate(pps.length);
        byteBuffer.put(pps);
        byteBuffer.position(0);
        mediaFormat.setByteBuffer("csd-1", byteBuffer);
    }

    public static ByteBuffer createVideoByteBuffer(int width, int height) {
        // Allocates three bytes per pixel, so 1920 by 1080 gives 6220800 bytes; the buffer is
        // direct, as readSampleData requires.
        ByteBuffer byteBuffer = ByteBuffer.allocateDirect(width * height * 3);

        return byteBuffer;
    }
}
