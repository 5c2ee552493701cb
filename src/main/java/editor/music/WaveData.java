/*
 * Value holder pairing a chunk of waveform bytes with a long pts; toString prints every byte, so
 * its output grows with the array.
 */
package editor.music;

import java.util.Arrays;

public class WaveData {
    public byte[] waveData;
    public long pts;

    public WaveData(byte[] waveData, long pts) {
        this.waveData = waveData;
        this.pts = pts;
    }

    @Override
    public String toString() {
        return "WaveDataBean{" +
                "waveData=" + Arrays.toString(waveData) +
                ", pts=" + pts +
                '}';
    }
}
