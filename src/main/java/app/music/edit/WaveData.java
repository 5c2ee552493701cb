/*
 * Pairs one chunk of waveform bytes with its timestamp; WaveAdapter draws each chunk in its own
 * cell.
 */
package app.music.edit;

import java.util.Arrays;

/**
 * title: 音乐波形实体
 */
public class WaveData {

    public byte[] waveData;
    public long timestamp;

    public WaveData(byte[] waveData, long timestamp) {
        this.waveData = waveData;
        this.timestamp = timestamp;
    }

    @Override
    public String toString() {
        // Prints the timestamp under the label pts and the whole byte array, which can make the
        // string long.
        return "WaveDataBean{" +
                "waveData=" + Arrays.toString(waveData) +
                ", pts=" + timestamp +
                '}';
    }
}
