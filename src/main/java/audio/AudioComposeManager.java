/*
 * Mixes a slice of a source PCM file with decoded audio from a target clip and writes the averaged
 * result to a new file. prepare builds the per-input gains, the mixer and the output stream. start
 * opens the source at the slice start and gives a decoder and a ComposeDecoderCallback the shared
 * state, then startRound decodes the target once per round. Reading, mixing and writing happen in
 * the callback, which keeps calling startRound until roundsDone reaches totalRounds.
 */
package audio;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dorratec.common.util.IoUtils;

import app.util.LogUtil;
import pcm.AudioTimeUtils;
import wave.BaseWaveDecoder;
import wave.HardWaveDecoder;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * @description 音频文件合成类，主要为了循环续录与改变速度的不同短音频的合成
 */

public class AudioComposeManager {
  public static final String TAG = "AudioComposeManager";
  /**
   * The decoder for the target, replaced on each start.
   */
  public BaseWaveDecoder player;
  public FileInputStream input;
  public FileOutputStream output;
  public ComposeInput target; //待合成音频 一般是循环续录的音频片段数据
  public AdjustSegment source; //原音频 一般是正常在跑转播放的片段数据
  public AudioGain targetGain; //对合成音频数据进行调整
  public AudioGain sourceGain;//对原音频进行调整
  public AudioMixer mixer;

  public String outputPath;
  /**
   * Set by release, by errors and on completion; once true, the callback stops reading and
   * writing.
   */
  public boolean finished;

  /**
   * Must be set before start, because the callback finishes only when roundsDone equals it.
   */
  public int totalRounds;
  public int roundsDone;

  public ComposeListener listener;





  public void prepare(@NonNull AdjustSegment source, @NonNull ComposeInput target, @NonNull String outputPath){
    this.source = source;
    this.target = target;
    // Both gains are built with speed 1, so only volume varies.
    sourceGain = new AudioGain(source.bitRate,1f,source.volume);
    targetGain = new AudioGain(target.bitRate,1f,target.volume);
    mixer = new AudioMixer();
    this.outputPath = outputPath;
    try {
      // Opened without append, so an existing file at the path is truncated.
      output = new FileOutputStream(outputPath);
    } catch (FileNotFoundException e) {
      if (listener!=null)
        listener.onError("error,compose audio file not found",e);
    }
  }

  public void release(){
    if (player!=null)
      player.release();
    finished = true;
    IoUtils.closeQuietly(output);
    IoUtils.closeQuietly(input);
  }

  public void start(){
    if (source ==null || target==null || sourceGain==null || targetGain ==null || mixer==null || outputPath==null || output==null)
      return;
    LogUtil.debug(TAG, "compose start---");
    // Single-element arrays act as mutable holders shared with the callback, so the source
    // position and read count carry over from one round to the next.
    long[] readCount = {0};// 已读取的原音频字节数
    int[] count = {0};
    finished =false;
    double startBytes = AudioTimeUtils.timeToBytes(source.startTime);
    double endBytes = AudioTimeUtils.rangeToBytes(source.startTime, source.duration);
    byte[][] audioBuffer = {new byte[1024]};
    try {
      input = new FileInputStream(source.path);
      input.skip((long) startBytes);//跳过片段开始位置之前的字节数
    } catch (IOException e) {
      if (listener!=null)
        listener.onError("error,compose audio file not found",e);
      return;
    }

    HardWaveDecoder decoder = new HardWaveDecoder();
    player = decoder;
    decoder.listener = new ComposeDecoderCallback(this, audioBuffer, count, readCount, endBytes);
    startRound();
  }

  public final void startRound(){
    LogUtil.debug(TAG,"composing.......");
    // A target is decoded from its path when one is given, otherwise from its dataSource.
    if (TextUtils.isEmpty(target.path) && target.dataSource==null){
      if (listener!=null)
        listener.onError("error,decode audio file not found while audio compose",null);
    }else{
      if (TextUtils.isEmpty(target.path))
        player.initDataSource(target.dataSource);
      else
        player.init(target.path);
      if (player!=null){
        player.seekTo(target.startTime);
        player.setEndTime(target.endTime);
        player.setSparse(false);
        player.start();
        // Counted when the round starts, so finishRound compares it against totalRounds after each
        // round ends.
        roundsDone++;
      }

    }
  }

  public void setTotalRounds(int totalRounds) {
    this.totalRounds = totalRounds;
  }

  public void setListener(ComposeListener listener) {
    this.listener = listener;
  }

  public interface ComposeListener{
    void onComplete(String output);
    void onError(String msg, @Nullable Exception e);
  }

}
