/*
 * Converts PCM data between one and two channels, either per buffer or, through
 * AudioFileProcessor, for a whole file. convertChannels reads each single-channel byte as an 8-bit
 * sample and widens it to 16 bits, or folds 16-bit pairs back to one byte.
 * convertChannelsWithWidth keeps the sample width and only duplicates or merges channels for 8- or
 * 16-bit data. Any channel pair these switches do not handle returns the input buffer unchanged.
 */
package audio;

import app.util.ByteUtil;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

import pcm.AudioFileProcessor;

/**
 * @description 音频文件格式转换类
 */

public class AudioFormatConverter {

  /**
   * 通道数转换
   * @param fromChannel 原通道数
   * @param toChannel 目标通道数
   * @param buff buff
   * @return 根据目标通道转换的数据
   */
  public static byte[] convertChannels(int fromChannel, int toChannel, byte[] buff) {
    if (fromChannel == toChannel)
      return buff;
    byte[] convert;
    switch (fromChannel) {
      case 1:
        switch (toChannel) {
          case 2://单通道转双通道
            convert = new byte[buff.length * 2];
            short aDouble;
            for (int i = 0; i < buff.length; i++) {
              // Multiplying by 256 moves the byte into the high half of a 16-bit value: -128
              // becomes -32768 and 127 becomes 32512.
              aDouble = (short) (buff[i] * 256);// 每采样点16bit， 范围(-32768 到32767)

              byte[] bytes = ByteUtil.shortToBytes(aDouble);
              convert[i * 2] = bytes[0];
              convert[i * 2 + 1] = bytes[1];
            }
            return convert;
        }
        break;
      case 2:
        switch (toChannel) {
          case 1:
            // 双通道转单通道
            convert = new byte[buff.length / 2];
            for (int i = 0; i < convert.length; i++) {
              // Each byte pair is read as one 16-bit value and divided by 256, keeping its high
              // part; with an odd input length the last byte is dropped.
              convert[i] = (byte) (ByteUtil.bytesToShort(buff[i * 2], buff[i * 2 + 1]) / 256);
            }
            return convert;
        }
        break;
    }
    return buff;
  }

  /**
   *  根据位深与通道数进行转换
   *  这里通道数由于有可能原始文件的通道数是两个且一个通道的数据为0，暂定根据从文件中读取到的通道数来进行转换
   * @param toChannel 目标通道数
   * @param fromBitDepthByte 来自原始文件的位深，单位为byte
   * @param fromChannels 来自原始文件的通道数
   * @param buff pcm buff
   * @return 正常的数据
   */
  public static byte[] convertChannelsWithWidth(int fromChannels,int toChannel,int fromBitDepthByte,byte[] buff){
    // Equal channel counts and other sample widths return the same buffer object, not a copy.
    if (fromChannels == toChannel || (fromBitDepthByte != 2 && fromBitDepthByte != 1)) //暂不支持8位、16位以外的pcm文件转换
      return buff;
    byte[] convert;
    switch (fromChannels) {
      case 1:
        switch (toChannel) {
          case 2://单通道转双通道
            // The output is twice the input length whatever the sample width.
            convert = new byte[buff.length * 2];

            switch (fromBitDepthByte) {
              case 1://8位pcm位深 直接同一个音映射到双通道中
                byte aByte;
                for (int i = 0; i < buff.length; i++) {
                  aByte = buff[i];
                  convert[i*2]=aByte;
                  convert[i*2+1]=aByte;
                }
                break;
              case 2://16位pcm位深
                byte buff1;
                byte buff2;
                // Each 2-byte sample at i fills the 4-byte frame at 2i; for example, input bytes 2
                // and 3 go to output bytes 4 to 7.
                for (int i = 0; i < buff.length; i+=2) {
                  buff1 = buff[i];
                  buff2 = buff[i + 1];
                  //一帧两个通道的组成是这样的顺序：左声道低 - 左声道高 - 右声道低 - 右声道高
                  convert[i*2] = buff1;
                  convert[i*2+1] = buff2;
                  convert[i*2+2] = buff1;
                  convert[i*2+3] = buff2;
                }
                break;
            }
            return convert;
        }
        break;
      case 2:
        switch (toChannel) {
          case 1:
            // 双通道转单通道
            convert = new byte[buff.length / 2];
            switch (fromBitDepthByte) {
              case 1://8位pcm位深 直接求平均
                short sum;
                for (int i = 0; i < convert.length; i++) {
                  // Adding two signed bytes in a short cannot overflow, and the shift halves the
                  // sum: 100 and 50 give 75, while -3 and 0 give -2.
                  sum = (short) buff[i * 2];
                  sum += buff[i * 2 + 1];
                  convert[i] = (byte) (sum >> 1);
                }
                break;
              case 2://16位pcm位深
                byte[] bytes;
                // i walks the output two bytes at a time, and each step reads the 4-byte frame
                // starting at 2i, so the output holds one 2-byte sample per input frame.
                for (int i = 0; i < convert.length; i += 2) {
                  bytes = ByteUtil.sumToBytes(buff[i*2], buff[i*2+1], buff[i*2+2], buff[i*2+3]);
                  convert[i]=bytes[0];
                  convert[i+1]=bytes[1];
                }
                break;
            }

            return convert;
        }
        break;
    }
    return buff;
  }

  /**
   * 将正常文件重写为其他格式
   * @param channel 通道数
   * @param normPCMPath 正常pcm文件路径
   * @param toChannel 目标通道数
   * @param fromBitDepth 源位深byte数
   * @param toBitDepth 目标位深byte数
   * @return 新pcm文件路径
   * @throws IOException 文件读写异常
   */
  public static String rewriteAudioFile(int channel, String normPCMPath , int toChannel , int fromBitDepth, int toBitDepth) throws IOException {
    // The result is written beside the input, at its path with "new" appended.
    String tempNew = normPCMPath + "new" ;
    FileInputStream in = new FileInputStream(new File(normPCMPath));
    FileOutputStream out;
    try {
      out = new FileOutputStream(new File(tempNew));
    } catch (IOException e) {
      in.close();
      throw e;
    }
    AudioFileProcessor.processPcmFile(in,
        out,
        channel, toChannel, fromBitDepth,
        fromBitDepth,
        toBitDepth,
        Integer.MAX_VALUE,
        0.0,
        0, true);
    return tempNew;
  }

}
