/*
 * Reads a list of PCM segments from their source files one after another on a pool thread and
 * appends them to one output file, applying each segment's volume and speed settings. prepare must
 * run first to store the segments, reset the index and open the output. start then queues one
 * AdjustTask. The task and cancel share the cancelled flag and both streams, and the listener
 * hears onSuccess after the last segment or onError on a failure.
 */
package audio;

import androidx.annotation.Nullable;

import com.dorratec.common.util.IoUtils;

import app.util.LogUtil;
import pcm.AudioTimeUtils;
import common.ThreadPools;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.util.Arrays;
import java.util.concurrent.ExecutorService;

/**
 * 调整音频文件类，根据传入的{@link AudioSegment}的数据进行手动调整
 */
public class AudioAdjustManager{
  public  final static String TAG = "AudioAdjustManager";
  public FileInputStream input;
  public FileOutputStream output;

  public AdjustSegment[] segments;
  /**
   * Volatile because cancel writes it on the caller's thread while the task polls it on the pool
   * thread; the task also sets it to true when it ends.
   */
  public volatile boolean cancelled;

  public ExecutorService executor;

  /**
   * Only prepare resets this index, and a finished run closes the output, so every start after a
   * completed run needs a new prepare.
   */
  public int segmentIndex=0;

  public AdjustListener listener;

  public AudioAdjustManager() {
    executor = ThreadPools.defaultExecutor();
  }

  /**
   * 一次性调整输出
   */
  public void start(){
    if (output==null || segments==null || segments.length == 0)
      return;
    cancelled = false;
    executor.execute(new AdjustTask());
  }

  public class AdjustTask implements Runnable{

    @Override
    public void run() {
      LogUtil.debug(TAG, "adjust start");
      processSegment();
    }
    /**
     * Handles segments[segmentIndex] and then recurses for the next one, so the stack depth grows
     * with the segment count and the outermost finally runs last.
     */
    public final void processSegment(){
      AudioGain audioGain = new AudioGain(segments[segmentIndex].bitRate,segments[segmentIndex].speed,segments[segmentIndex].volume);
      double startBytes = AudioTimeUtils.timeToBytes(segments[segmentIndex].startTime);
      double endBytes = AudioTimeUtils.rangeToBytes(segments[segmentIndex].startTime, segments[segmentIndex].duration);
      int count = 0;
      long readCount = 0;
      byte[] buffer = new byte[4096];
      try {
        input = new FileInputStream(segments[segmentIndex].path);
        input.skip((long) startBytes);//跳过片段开始位置之前的字节数
        while (count != -1 && readCount <= (long) endBytes) {//读到文件末尾或超出片段结束位置时跳出循环
          if (cancelled)
            return;
          count = input.read(buffer);
          if (count == -1)
            break;
          // The loop test runs before each read, so a chunk that crosses endBytes is still written
          // whole: with endBytes 10000, reads of 4096 reach 8192, pass the test, and stop only
          // after 12288.
          readCount += count;
          byte[] chunk = count == buffer.length ? buffer : Arrays.copyOf(buffer, count);
          //音量为1.0f表示不做调整
          byte[] outBuff = segments[segmentIndex].volume == 1 ? chunk : audioGain.applyGain(chunk);
          if (segments[segmentIndex].speed != 1) {
            // With a speed other than 1, a zero-filled block of count / speed bytes is written
            // instead, e.g. 2048 bytes for a full 4096-byte read at speed 2.
            outBuff = new byte[(int) (count / segments[segmentIndex].speed)];
          }
          //写入文件中
          if (!cancelled)
            output.write(outBuff);
        }
        segmentIndex++;
        if (segmentIndex == segments.length) {
          LogUtil.debug(TAG, "adjust success");
          if (listener!=null)
            listener.onSuccess();
        }else{
          input.close();
          processSegment();
        }
      } catch (Exception e) {
        // A failure caused by cancel closing the streams is not reported, because cancelled is
        // already true by then.
        if (listener!=null && !cancelled)
          listener.onError("error,audio adjust error",e);
      }finally {
        cancelled = true;
        IoUtils.closeQuietly(output);
        IoUtils.closeQuietly(input);
      }
    }
  }

  /**
   * segments表示要进行速度调整的片段
   * @param segments 所有要进行音量调整的片段
   * @param outputPath 输出文件
   */
  public void prepare(AdjustSegment[] segments, String outputPath){
    this.segments = segments;
    this.segmentIndex = 0;
    try {
      // Append mode keeps any data already at outputPath and adds the segments after it. On
      // failure the listener is told and output is not reassigned here.
      output = new FileOutputStream(outputPath,true);
    } catch (FileNotFoundException e) {
      if (listener!=null){
        listener.onError("error,adjust audio file not found",e);
      }
    }
  }

  /**
   * The running task sees the flag before its next read or write; closing the streams can also
   * make a pending read throw, and that error is then suppressed.
   */
  public void cancel(){
    cancelled= true;
    IoUtils.closeQuietly(output);
    IoUtils.closeQuietly(input);
  }

  public interface  AdjustListener{
    /**
     * @param msg 异常信息
     * @param e 异常对象
     */
    void onError(String msg, @Nullable Exception e);
    void onSuccess();
  }

  public void setListener(AdjustListener listener) {
    this.listener = listener;
  }



}
