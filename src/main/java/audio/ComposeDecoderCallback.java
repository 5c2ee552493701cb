/*
 * Receives each decoded chunk of the target clip from the decoder and reads an equal number of
 * bytes from the manager's source stream. It applies each side's gain, averages the two and
 * appends the result to the output. It works on AudioComposeManager's fields and on the
 * single-element holders passed in by start, so the read position carries across rounds. When the
 * source slice or file runs out, or the decoder ends, finishRound either completes the job or
 * posts the next round to the main thread.
 */
package audio;

import android.media.MediaFormat;

import com.dorratec.common.util.IoUtils;

import app.util.LogUtil;
import app.util.MainThreadUtil;
import wave.BaseWaveDecoder;

import java.io.IOException;
import java.util.Arrays;

public class ComposeDecoderCallback implements BaseWaveDecoder.Listener {
    public final AudioComposeManager manager;
    public final byte[][] audioBuffer;
    public final int[] count;
    public final long[] readCount;
    public final double endBytes;
    public ComposeDecoderCallback(AudioComposeManager manager, byte[][] audioBuffer, int[] count, long[] readCount, double endBytes){
        this.manager=manager;
        this.audioBuffer=audioBuffer;
        this.count=count;
        this.readCount=readCount;
        this.endBytes=endBytes;
    }
    @Override
    public void onFormatChanged(MediaFormat oldFormat) {

    }

    @Override
    public void onData(byte[] data, long pts) {
        //解码数据长度与缓冲区长度不同时重新分配缓冲区
        if (data.length!= audioBuffer[0].length){
            // Matching the buffer to the decoded length keeps both mixer inputs the same size,
            // which the mixer needs before it returns a result.
            audioBuffer[0]= new byte[data.length];
        }
        if (count[0] != -1 && readCount[0] <= (long) endBytes) {//未读到文件末尾且未超出片段结束位置
            try {
                // Once the manager is finished, no more source data is read and the write below is
                // skipped.
                if (!manager.finished)
                    count[0]=manager.input.read(audioBuffer[0]);
                // At end of file nothing is written; the next decoded chunk fails the outer test
                // and ends the round.
                if (count[0] == -1)
                    return;
                // A short source read is padded with silence, so the mix still covers the whole
                // decoded chunk.
                if (count[0] < audioBuffer[0].length)
                    Arrays.fill(audioBuffer[0], count[0], audioBuffer[0].length, (byte) 0);
                readCount[0] += count[0];
                byte[] readBuff = audioBuffer[0];
                byte[] sourceBuff;
                byte[] dataBuff;
                sourceBuff = manager.source.volume !=1 ? manager.sourceGain.applyGain(readBuff) : readBuff;
                dataBuff = manager.target.volume !=1 ? manager.targetGain.applyGain(data) : data;
                //合成器中合成音频
                manager.mixer.setPrimary(sourceBuff);
                manager.mixer.setSecondary(dataBuff);
                byte[] buff = manager.mixer.mix();
                //合成数据写入文件
                if (manager.output!=null && buff!=null && !manager.finished)
                    manager.output.write(buff);
            } catch (IOException | NullPointerException e) {
                manager.finished = true;
                IoUtils.closeQuietly(manager.output);
                IoUtils.closeQuietly(manager.input);
                if (manager.listener!=null)
                    manager.listener.onError("error,audio compose error", e);
            }

        } else {
            // Reached once the source slice is used up; the player is released before the round
            // closes.
            if (manager.player!=null){
                manager.player.release();
            }
            finishRound();
        }
    }

    @Override
    public void onError(String msg) {
        manager.finished = true;
        IoUtils.closeQuietly(manager.output);
        IoUtils.closeQuietly(manager.input);
        if (manager.listener!=null)
            manager.listener.onError(msg+ " while audio compose",null);
    }

    @Override
    public void onEnd() {
        finishRound();
    }
    public void finishRound(){
        // Guards against finishing twice, because both onData and onEnd lead here and errors set
        // finished first.
        if (manager.finished)
            return;
        if (manager.roundsDone==manager.totalRounds){
            manager.finished =true;
            LogUtil.debug(AudioComposeManager.TAG, "compose success---"+manager.outputPath);
            IoUtils.closeQuietly(manager.output);
            IoUtils.closeQuietly(manager.input);
            if (manager.listener!=null){
                manager.listener.onComplete(manager.outputPath);
            }
        }else{
            // The next round starts on the main thread rather than inside this decoder callback.
            MainThreadUtil.postToMainThread(manager::startRound);
        }
    }
}
