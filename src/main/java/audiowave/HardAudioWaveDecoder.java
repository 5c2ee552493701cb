/*
 * Decodes an audio source with MediaCodec on a worker and streams the PCM buffers inside a time
 * range to the listener. The outer class forwards start, release and data source calls to
 * DecoderCore. DecoderCore creates the DecodeTask, which reads its codec, extractor and format.
 * Setting the data source reports the format to the listener at once, so the listener must be set
 * first.
 */
package audiowave;

import android.content.res.AssetFileDescriptor;
import android.media.MediaCodec;
import android.media.MediaExtractor;
import android.media.MediaFormat;
import android.net.Uri;

import androidx.annotation.Nullable;

import app.config.AppConfiguration;
import app.util.Logger;
import app.util.MediaCodecUtil;

import decode.HardAudioDecoder;

import worker.DecodeWorker;

import java.io.IOException;
import java.nio.ByteBuffer;

public class HardAudioWaveDecoder extends AudioDecoderBase {

    public static final String TAG = "AudioWaveHardDecoder";
    /**
     * Both input feeding and output polling wait at most this many microseconds, so an idle loop
     * soon returns to its stop check.
     */
    public final static int TIMEOUT_US = 1_000;//译码超时时间
    public final DecoderCore codec = new DecoderCore();


    public class DecoderCore extends HardAudioDecoder {
        public DecoderCore() {
            // Core errors reach the outer listener as a message only; the exception is not passed
            // on.
            setOnErrorListener(this::onError);
        }

        private void onError(String msg, Exception e) {
            if (HardAudioWaveDecoder.this.listener != null) {
                HardAudioWaveDecoder.this.listener.onError(msg);
            }
        }

        @Override
        public DecodeWorker createTask() {
            return new DecodeTask();
        }

        public MediaCodec getMediaCodec() {
            return codec;
        }

        public long getPosition() {
            return startPosition;
        }

        public MediaExtractor getExtractor() {
            return extractor;
        }

        public MediaFormat getFormat() {
            return format;
        }
    }

    public class DecodeTask implements DecodeWorker {
        public boolean seekDone = false;
        public volatile boolean stopRequested;
        public boolean endOfStream;
        public MediaCodec.BufferInfo bufferInfo = new MediaCodec
                .BufferInfo();
        public int frameCounter = 0;

        public DecodeTask() {
        }

        /**
         * Reused for every buffer and replaced only when the decoded size changes, so the
         * listener, called on the decode thread, must copy any bytes it keeps before the next
         * buffer.
         */
        public byte[] pcmBuffer = new byte[1024];

        /**
         * Releases the extractor, then stops and releases the codec; an IllegalStateException from
         * these calls is only logged.
         */
        @Override
        public void release() {
            try {
                if (codec.getExtractor() !=null){
                    codec.getExtractor().release();
                }
                if (codec.getMediaCodec() != null) {
                    codec.getMediaCodec().stop();
                    codec.getMediaCodec().release();
                }
            } catch (IllegalStateException e) {
                Logger.info(TAG, "close error");
            }
        }


        @Override
        public void run() {
            if (codec.getMediaCodec() == null) {
                return;
            }
            try {
                while (!endOfStream && !stopRequested) {
                    // Input is fed until the feeding call returns true; after that, output is only
                    // drained until end of stream or a stop request.
                    if (!seekDone) {
                        seekDone=MediaCodecUtil.feedInputBuffer(codec.getMediaCodec(), codec.getExtractor(), TIMEOUT_US);
                    }
                    int oi = codec.getMediaCodec().dequeueOutputBuffer(bufferInfo, TIMEOUT_US);
                    // Negative indexes, such as a timeout with no output ready, are skipped and
                    // the loop polls again.
                    if (oi >= 0) {
                        if ((bufferInfo.flags & MediaCodec.BUFFER_FLAG_END_OF_STREAM) != 0) {
                            endOfStream = true;
                            continue;
                        }
                        long pts = bufferInfo.presentationTimeUs;
                        boolean ok;
                        // paused 时每隔 currentIndex 帧才返回一次数据
                        if (paused) {
                            // Every output buffer is counted while paused, in range or not; with
                            // currentIndex 4, only buffers 4, 8, 12 and so on can pass, and only
                            // with pts between startUs and endUs.
                            frameCounter++;
                            ok=frameCounter % AppConfiguration.currentIndex==0&&pts >= startUs && pts <= endUs;
                        } else {
                            ok=pts>= startUs &&pts<= endUs;
                        }
                        if (ok) {
                            ByteBuffer buffer = codec.getMediaCodec().getOutputBuffer(oi);
                            if (buffer != null) {
                                if (pcmBuffer.length != bufferInfo.size) {
                                    pcmBuffer = new byte[bufferInfo.size];
                                }
                                buffer.get(pcmBuffer, 0, bufferInfo.size);
                                buffer.clear();
                                if (listener != null && !endOfStream) {
                                    listener.onPcm(pcmBuffer, pts);
                                }
                            }
                        } else if (pts > endUs) {
                            // A rejected buffer whose pts is past endUs ends decoding, so the loop
                            // stops at the first such buffer.
                            endOfStream = true;
                        }
                        codec.getMediaCodec().releaseOutputBuffer(oi, false);
                    }
                }
                // The codec is released on every normal exit, but onEnd fires only after end of
                // stream, not after stop2.
                release();
                if (listener != null && endOfStream) {
                    listener.onEnd();
                }
            } catch (Exception e) {
                Logger.error(TAG, "音频频谱解码中发生异常");
                // Any exception releases the codec and reports a generic error instead of onEnd.
                release();
                if (listener != null) {
                    listener.onError("error,audio decode error");
                }
            }
        }

        @Override
        public void stop2() {
            // Only sets the volatile flag; the loop sees it on its next pass and releases the
            // codec itself.
            stopRequested = true;
        }
    }

    @Override
    public void prepare() throws IOException, IllegalStateException {

    }

    @Override
    public DecodeWorker createTask() {
        return null;
    }

    @Override
    public void release() {
        codec.release();
    }

    @Override
    public void start() {
        codec.start();
    }

    @Override
    public void setDataSource(@Nullable Uri source) {
        codec.setAudioTrackEnabled(false);
        codec.setDataSource(source);
        // Copies the core's position into startPosition and reports the format synchronously,
        // before any decoding starts.
        setStartPosition(codec.getPosition());
        if (listener != null) {
            listener.onFormat(codec.getFormat());
        }
    }

    @Override
    public void setDataSource(String path, AssetFileDescriptor fileDescriptor) {
        codec.setAudioTrackEnabled(false);
        codec.setDataSource(path, fileDescriptor);
        setStartPosition(codec.getPosition());
        if (listener != null) {
            listener.onFormat(codec.getFormat());
        }
    }
}
