/*
 * Static helpers for raw interleaved PCM byte arrays: convertBitDepth moves between 1- and 2-byte
 * samples, convertChannels between mono and stereo, and resampleFile streams a whole file through
 * AudioConverter. Any combination the conversions do not handle returns the input array itself
 * rather than a copy, so callers must not assume a new buffer.
 */
package app.audio;

import app.util.ByteUtil;


import sampling.AudioConverter;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 音频pcm格式转换
 */
public class PcmConverter {
    /**
     * 位深度转换
     *
     * @param fromBytes 原字节数
     * @param toBytes  目标字节数
     * @param data     原字节流
     * @return 处理后的音频字节流
     */
    public static byte[] convertBitDepth(int fromBytes, int toBytes, byte[] data) {
        // Equal sizes and any pair other than 1 to 2 or 2 to 1 return data unchanged; a case whose
        // inner test fails falls through to the next case and then to default.
        if (fromBytes == toBytes) {
            return data;
        }
        int length = data.length;
        switch (fromBytes) {
            case 1:
                if (toBytes == 2) {
                    byte[] processData = new byte[length * 2];
                    for (int i = 0; i < length; i++) {
                        // Scales each 8-bit sample into a 16-bit value, e.g. 3 becomes 768.
                        byte[] bytes = ByteUtil.shortToBytes((short) (data[i] * 256));
                        processData[i * 2] = bytes[0];
                        processData[i * 2 + 1] = bytes[1];
                    }
                    return processData;
                }
            case 2:
                if (toBytes == 1) {
                    // One output byte per two input bytes; an odd trailing byte is ignored.
                    byte[] processData = new byte[length / 2];
                    for (int i = 0; i < processData.length; i++) {
                        short neighbor = ByteUtil.bytesToShort(data[i * 2], data[i * 2 + 1]);
                        // Integer division back to 8 bits, e.g. 768 becomes 3.
                        processData[i] = (byte) (neighbor / 256);
                    }
                    return processData;
                }
            default:
                return data;
        }
    }

    /**
     * 声道转换
     *
     * @param fromChannel   原声道数
     * @param toChannel    目标声道数
     * @param bytesPerSample 原字节数
     * @param data          原字节流
     * @return 处理后的音频字节流
     */
    public static byte[] convertChannels(int fromChannel, int toChannel, int bytesPerSample, byte[] data) {
        if (fromChannel == toChannel) {
            return data;
        }
        // Only 1- and 2-byte samples are handled; other sizes come back unchanged.
        if (bytesPerSample != 1 && bytesPerSample != 2) {
            return data;
        }
        int length = data.length;
        switch (fromChannel) {
            case 1:
                if (toChannel == 2) {
                    byte[] processData = new byte[length * 2];
                    switch (bytesPerSample) {
                        case 1:
                            for (int i = 0; i < length; i++) {
                                byte datum = data[i];
                                processData[i * 2] = datum;
                                processData[i * 2 + 1] = datum;
                            }
                            break;
                        case 2:
                            // Each 2-byte mono sample is written twice, so bytes a,b,c,d become
                            // a,b,a,b,c,d,c,d.
                            for (int i = 0; i < length; i += 2) {
                                byte a = data[i];
                                byte b = data[i + 1];
                                processData[i * 2] = a;
                                processData[i * 2 + 1] = b;
                                processData[i * 2 + 2] = a;
                                processData[i * 2 + 3] = b;
                            }
                            break;
                        default:
                            break;
                    }
                    return processData;
                }
            case 2:
                if (toChannel == 1) {
                    byte[] processData = new byte[length / 2];
                    switch (bytesPerSample) {
                        case 1:
                            for (int i = 0; i < processData.length; i++) {
                                // Averages the two channel bytes of a frame as signed values, e.g.
                                // 10 and -4 give 6 >> 1 = 3.
                                processData[i] = (byte) (((short) data[i * 2] + (short) data[i * 2 + 1]) >> 1);
                            }
                            break;
                        case 2:
                            for (int i = 0; i < processData.length; i += 2) {
                                // Hands the four bytes of one stereo frame to ByteUtil.sumToBytes
                                // and stores the two bytes it returns.
                                byte[] bytes = ByteUtil.sumToBytes(data[i * 2], data[i * 2 + 1], data[i * 2 + 2], data[i * 2 + 3]);
                                processData[i] = bytes[0];
                                processData[i + 1] = bytes[1];
                            }
                            break;
                        default:
                            break;
                    }
                    return processData;
                }
            default:
                return data;
        }
    }

    /**
     * Writes the converted audio to the source path plus "new" and returns that path. runResample
     * then moves it back over the source.
     */
    public static String resampleFile(int fromHz, String remoteExtractedPath, int toHz, int fromChannel, int toChannel) throws IOException {
        // The output sits beside the input with "new" appended to the same path, e.g. a.pcm
        // becomes a.pcmnew.
        String localExtractedPath = (String.valueOf(remoteExtractedPath) + "new");
        FileInputStream in = new FileInputStream(new File(remoteExtractedPath));
        FileOutputStream out;
        try {
            out = new FileOutputStream(new File(localExtractedPath));
        } catch (IOException e) {
            // If the output cannot be opened, the input already opened is closed before the
            // exception is rethrown.
            in.close();
            throw e;
        }
        AudioConverter.convert(in, out,
                fromHz, toHz, fromChannel, fromChannel, toChannel,
                Integer.MAX_VALUE, 0.0, 0, true);
        return localExtractedPath;
    }
}
