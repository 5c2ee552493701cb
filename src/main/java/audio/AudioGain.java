/*
 * Scales 16-bit little-endian PCM samples by a fixed gain factor; of the constructor's arguments,
 * only gain is kept.
 */
package audio;

import androidx.annotation.NonNull;

/**
 * @description
 * 对每个采样音频数据调整 gain增益值
 */

public class AudioGain {
  public float gain;
  public static final String TAG = "AudioAdjust";

  public AudioGain(int bitRate, double bitDepth, float gain) {
    this.gain = gain;
  }

  public byte[] applyGain(@NonNull  byte[] buff){
    byte[] gainBuff = new byte[buff.length];
    // 16bit模式里一个采样用short表示，每两个byte组合成short再乘以增益值
    for (int i = 0; i < buff.length; i+=2) {
      int aDouble = (short) ((buff[i] & 0xff) | (buff[i + 1] & 0xff) << 8);
      aDouble *= gain;
      // Clamping keeps loud samples from wrapping: 20000 at gain 2 becomes 32767 rather than a
      // negative value.
      if (aDouble > Short.MAX_VALUE) {
        aDouble = Short.MAX_VALUE;
      }else if (aDouble < Short.MIN_VALUE) {
        aDouble = Short.MIN_VALUE;
      }

      byte bytes1 = (byte) (aDouble & 0xff);
      byte bytes2 = (byte) ((aDouble >>> 8) & 0xff);
      gainBuff[i] = bytes1;
      gainBuff[i+1] = bytes2;
    }
    return gainBuff;
  }
}
