/*
 * Writes a zero-filled file whose byte length comes from SampleRates.samplesBetween(0,
 * blankDuration), on the cached pool via produceAsync, and reports the path or the failure to its
 * listener.
 */
package app.audio;

import androidx.annotation.Nullable;

import com.dorratec.common.util.IoUtils;

import app.edit.EditManager;
import app.util.Logger;

import sampling.SampleRates;

import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 空白音频生成类
 */
public class BlankAudioProducer implements AudioProducer {
    public static final String TAG = "BlankAudioProducer";
    public BlankAudioListener listener;
    public FileOutputStream outputStream;

    /**
     * 生成空白音频
     *
     * @param outputPath    生成的音频地址
     * @param blankDuration 空白音频时长
     */
    private void writeBlankAudio(String outputPath, long blankDuration) {
        try {
            outputStream = new FileOutputStream(outputPath);
            // The count is cast to int and used directly as the number of bytes to write.
            int totalReadLen = (int) SampleRates.samplesBetween(0L, blankDuration);
            Logger.debug(TAG, "file size totalReadLen:" + totalReadLen + ",audio duration:" + blankDuration);
            byte[] buff = new byte[1024];
            int readLen = 0;
            // Writes full 1024-byte chunks of the zero buffer, then the remainder, and reports
            // success once. Example: 2500 bytes gives 1024, 1024, then 452. An exact multiple such
            // as 2048 ends with a 0-byte write. A negative count skips the loop and fires no
            // callback.
            while (readLen <= totalReadLen) {
                if (totalReadLen - readLen < 1024) {
                    outputStream.write(buff, 0, totalReadLen - readLen);
                    if (listener != null) {
                        listener.onSuccess(outputPath);
                    }
                    break;
                }
                outputStream.write(buff, 0, 1024);
                readLen += 1024;
            }
        } catch (IOException e) {
            if (listener != null) {
                listener.onError("error,blank audio file not found", e);
            }
        } finally {
            // The stream is closed on both the success and the failure path.
            release();
        }
    }

    /**
     * 异步生成空白音频
     */
    public void produceAsync(String blankAudioPath, long blankDuration) {
        //生成空白音频
        EditManager.getCachedPool().execute(() -> writeBlankAudio(blankAudioPath, blankDuration));
    }

    /**
     * 设置监听器
     *
     * @param listener {@link BlankAudioListener}
     */
    public void setListener(BlankAudioListener listener) {
        this.listener = listener;
    }

    @Override
    public void release() {
        IoUtils.closeQuietly(outputStream);
    }

    /**
     * 空白音频监听器
     */
    public interface BlankAudioListener {
        /**
         * 完成
         */
        void onSuccess(String path);

        /**
         * 失败
         */
        void onError(String errorMassage, @Nullable Exception e);
    }
}
