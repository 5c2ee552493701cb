/*
 * Mixes two 16-bit little-endian PCM buffers by averaging them sample by sample; callers set
 * primary and secondary, then call mix.
 */
package audio;

import androidx.annotation.NonNull;

public class AudioMixer {
  public final static String TAG = "AudioCompose";
  public byte[] primary; //原音
  public byte[] secondary; //新音

  /**
   * The averaged samples are written into primary itself, and that same array is returned.
   */
  public byte[] mix(){
    return averageBuffers(new byte[][]{primary,secondary});
  }

  public void setSecondary(@NonNull byte[] secondary) {
    this.secondary = secondary;
  }

  public void setPrimary(@NonNull byte[] primary) {
    this.primary = primary;
  }

  /**
   * 音频混合算法
   * 取平均值
   */
  public final byte[] averageBuffers(byte[][] buffers){
    // 判空
    if ((null == buffers) || 0 == buffers.length)
      return null;
    byte[] firstBuff = buffers[0];
    if (null == firstBuff)
      return null;
    int bufferSize = buffers.length;
    if (1 == buffers.length)
      return firstBuff;
    int i_buffer;
    // 判断所有缓冲区大小是否相等
    for (i_buffer = 0; i_buffer < buffers.length; i_buffer++) {
      // A null buffer or one of a different size makes the whole mix return null, so callers must
      // pass equal lengths.
      if ((null == buffers[i_buffer])
          || (buffers[i_buffer].length != firstBuff.length))
        return null;
    }
    int i_bytes, bytes = firstBuff.length / 2; // 取采样点的个数，即把两个字节当成一个short长度
    short[][] short_buffers = new short[bufferSize][]; // 把取到的字节存储到一个short缓冲区
    for (i_buffer = 0; i_buffer < bufferSize; i_buffer++) {
      short_buffers[i_buffer] = new short[bytes];
      for (i_bytes = 0; i_bytes < bytes; i_bytes++)
        short_buffers[i_buffer][i_bytes] = (short) ((((short) buffers[i_buffer][i_bytes * 2 + 1]) << 8) | (((short) buffers[i_buffer][i_bytes * 2]) & 0x00ff));
    }
    short[] out = new short[bytes];
    int sum; // 暂存总和

    // 求平均值
    for (i_bytes = 0; i_bytes < bytes; ++i_bytes) {
      sum = 0;
      for (i_buffer = 0; i_buffer < bufferSize; ++i_buffer) {
        sum += short_buffers[i_buffer][i_bytes];
      }
      // Summing in an int avoids overflow before the division: 30000 and 20000 give 25000, and
      // 1000 with -3000 gives -1000.
      out[i_bytes] = (short) (sum / bufferSize);
    }
    for (i_bytes = 0; i_bytes < bytes; ++i_bytes) {
      firstBuff[i_bytes * 2] = (byte) (out[i_bytes] & 0x00ff);
      firstBuff[i_bytes * 2 + 1] = (byte) ((out[i_bytes] & 0xff00) >> 8);
    }
    return firstBuff;
  }
}
