/*
 * Records audio, video or both into one container file. prepare2 builds an AAC audio encoder and
 * an AVC video encoder, whose callbacks add tracks to a Muxer and write encoded samples to it.
 * start launches the worker threads: microphone capture (or a single-thread executor for PCM
 * passed to sendPcmData), an audio drain loop and a video drain loop. stop asks each source to end
 * its stream, and an end-of-stream sample reaching a callback calls stopAndRelease on the muxer.
 * All lifecycle methods and most setters check recordState under stateLock, so calls must go
 * setters, prepare2, getSurface if needed, start, stop.
 */
package media.codec;

import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaCodec;
import android.media.MediaCodecInfo;
import android.media.MediaFormat;
import android.media.MediaRecorder;
import android.util.Log;
import android.view.Surface;

import java.io.File;
import java.io.FileDescriptor;
import java.lang.ref.WeakReference;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * 回传音频PCM数据：通过setAudioDataListener设置监听，获取PCM相关数据。
 * 自定义音频数据：通过sendPcmData输入外部音频PCM数据
 * 通过surface自定义录制：提供Surface设置接口，使用OpenGL ES等方式进行录制内容自定义。
 */
public class AvRecorder {

    /**
     * Both encoders are rebuilt by every prepare2 call, whatever recordMode is.
     */
    public BaseEncoder audioEncoder;
    public BaseEncoder videoEncoder;
    /**
     * The three threads are created in prepare2 and started in start; a Java Thread can be started
     * only once, so prepare2 must run again before each new start.
     */
    public AudioCaptureThread audioThread;
    public AudioEncodeThread audioEncodeThread;
    public VideoEncodeThread videoEncodeThread;
    /**
     * Created lazily by start when external capture is on; having a single thread keeps PCM chunks
     * and the final end-of-stream task in submission order.
     */
    public Executor sendExecutor;
    public File outputFile;
    /**
     * When both outputs are set, prepare2 builds the muxer from this descriptor and ignores
     * outputFile.
     */
    public FileDescriptor outputDescriptor;

    /**
     * Handed to the video encoder's configure3 in prepare2, so it must be set before prepare2 to
     * have any effect.
     */
    public Surface inputSurface;
    public AudioDataCallback audioDataListener;
    /**
     * Shared by both drain threads through drainOutput; the audio drain loop reads audioCount and
     * resets it to zero.
     */
    public BaseEncoder.FrameCounter encodeCounter = new BaseEncoder.FrameCounter();
    /**
     * Samples per channel in one capture chunk; the read size and the AudioRecord buffer size are
     * both multiples of it.
     */
    public final int bufferBlockSize = 1024;
    /**
     * Overwritten with videoFrameRate in prepare2, so the AudioRecord buffer holds one chunk per
     * video frame of a second.
     */
    public int bufferMultiplier = 30;
    public int videoFrameRate = 30;
    public int orientationHint = 0;
    public int outputFormat = 0;
    /**
     * Microseconds per video frame, set in prepare2; at 30 fps it is 1000000 / 30 = 33333.
     */
    public volatile int frameIntervalUs;
    public volatile int frameCount;

    public int videoWidth;
    public int videoHeight;
    public int videoBitrate;
    public int audioChannels = 1;
    public int audioSampleRate = 44100;
    /**
     * Must be set to a positive value before prepare2, which throws otherwise.
     */
    public int audioBitrate;
    public int defaultAudioBitrate = 64000;
    public int audioSource = MediaRecorder.AudioSource.MIC;
    public int audioFormat = AudioFormat.ENCODING_PCM_16BIT;
    public boolean externalAudioCapture = false;
    public Muxer muxer;
    /**
     * Written and read from the encoder callback threads, hence the volatile fields inside it.
     */
    public volatile TrackState trackState = new TrackState();

    public long lastTimestamp = -1;
    public int recordMode = MODE_VIDEO;
    public final String tag = "JMediaRecorder";
    /**
     * Guards recordState and the configuration fields against concurrent setter, start, stop and
     * prepare2 calls.
     */
    public Object stateLock = new Object();
    public final int stateUninitialized = 0;
    public final int statePrepared = 1;
    public final int stateStarted = 2;
    /**
     * Stopped shares the value 0 with uninitialized, so after stop the recorder accepts setters
     * and prepare2 again, even while its threads may still be draining.
     */
    public final int stateStopped = stateUninitialized;
    public int recordState = stateUninitialized;
    /**
     * Mode values are bit flags: MODE_VIDEO is 1, MODE_AUDIO is 2 and their union is 3. The checks
     * below compare for equality rather than testing bits.
     */
    public static final int MODE_VIDEO = 1;
    public static final int MODE_AUDIO = 1 << 1;

    public static final int MODE_AUDIO_VIDEO = MODE_VIDEO | MODE_AUDIO;

    /**
     * Runs on the thread that drains the audio encoder; it turns encoder output into muxer writes.
     */
    public BaseEncoder.EncoderCallback audioCallback = new BaseEncoder.EncoderCallback() {
        @Override
        public void onSampleData(ByteBuffer buf, MediaCodec.BufferInfo info, boolean endOfStream) {
            // With no muxer, encoded samples are dropped.
            if (muxer == null) return;

            // Blocks this drain thread until every track recordMode needs has been added, so no
            // sample is written before the muxer has been started.
            trackState.waitForTracks();

            if (!endOfStream) {
                // Buffers with a size of zero carry no payload and are skipped.
                if (info.size > 0) {
                    trackState.audioPtsUs = info.presentationTimeUs;
                    // The false flag matches the one passed to addTrack for the audio track.
                    muxer.writeSampleData(trackState.audioTrackIndex, buf, info, false);
                }
            } else {
                // End of stream on either track shuts the muxer down.
                muxer.stopAndRelease();
            }
        }

        @Override
        public void onFormatChanged(MediaFormat outputFormat) {
            if (muxer != null) {
                // Whichever encoder reports its format last finds isReady true and starts the
                // muxer. For example, in MODE_AUDIO_VIDEO, if video is added first, nothing starts
                // until this audio track arrives.
                trackState.audioTrackIndex = muxer.addTrack(outputFormat, false);
                if (trackState.isReady()) {
                    muxer.finishAddTrack();
                    muxer.start();
                }
                Log.i(tag, "outputFormatChanged, mediaMuxer.addTrack(audio) trackIndex: " + trackState.audioTrackIndex);
            }
        }
    };
    /**
     * Video counterpart of audioCallback; it runs on VideoEncodeThread.
     */
    public BaseEncoder.EncoderCallback videoCallback = new BaseEncoder.EncoderCallback() {
        @Override
        public void onSampleData(ByteBuffer buf, MediaCodec.BufferInfo info, boolean endOfStream) {
            if (muxer == null) return;

            trackState.waitForTracks();

            if (!endOfStream) {
                if (info.size > 0) {
                    // Keeps a running timestamp of 0, 33333, 66666 and so on at 30 fps. info is
                    // still written with the encoder's own presentationTimeUs.
                    if (trackState.videoPtsUs < 0) {
                        trackState.videoPtsUs = 0;
                    } else {
                        trackState.videoPtsUs += frameIntervalUs;
                    }

                    muxer.writeSampleData(trackState.videoTrackIndex, buf, info, true);
                    if (!trackState.videoWritten) {
                        trackState.videoWritten = true;
                    }
                }
            } else {
                muxer.stopAndRelease();
            }
        }

        @Override
        public void onFormatChanged(MediaFormat outputFormat) {
            if (muxer != null) {
                // The true flag marks the track as video, matching writeSampleData below.
                trackState.videoTrackIndex = muxer.addTrack(outputFormat, true);
                if (trackState.isReady()) {
                    muxer.finishAddTrack();
                    muxer.start();
                }
                Log.e("ZL","video codec format:"+outputFormat.toString());
                Log.i(tag, "outputFormatChanged, mediaMuxer.addTrack(video) trackIndex: " + trackState.videoTrackIndex);
            }
        }
    };

    /**
     * onAudioFormat is called once per capture run, before the first read. Its third argument is
     * bytes per sample (1, 2 or 4), not an AudioFormat constant. onAudioData is called for each
     * chunk, with the count that AudioRecord.read returned.
     */
    public interface AudioDataCallback {

        void onAudioFormat(int sampleRate, int channelCount, int encoding);

        void onAudioData(ByteBuffer pcmData, int len);

    }

    /**
     * Reads microphone PCM in fixed-size chunks and stamps each chunk with the elapsed wall-clock
     * time. It feeds each chunk to the audio encoder, then queues a final end marker when stopped.
     */
    public class AudioCaptureThread extends Thread {

        /**
         * A weak reference, so the thread does not keep the encoder alive; every use re-reads it
         * and checks for null.
         */
        public WeakReference<BaseEncoder> encoderRef;
        /**
         * Cleared by stopRecording; the loop finishes its current blocking read before it sees the
         * change.
         */
        public boolean working = true;
        public AudioRecord audioRecord;
        public boolean encoderStarted = false;
        public long lastNanoTime = -1;

        public AudioCaptureThread(BaseEncoder encoder) {
            this.encoderRef = new WeakReference<>(encoder);
        }

        /**
         * Any count other than 2 falls back to mono, including 0 and counts above 2.
         */
        public final int toChannelConfig(int channelCount) {
            if (channelCount == 1) {
                return AudioFormat.CHANNEL_IN_MONO;
            } else if (channelCount == 2) {
                return AudioFormat.CHANNEL_IN_STEREO;
            } else {
                return AudioFormat.CHANNEL_IN_MONO;
            }
        }

        /**
         * Returns bytes per sample: 8-bit gives 1, 16-bit gives 2, float gives 4, and unknown
         * encodings are treated as 2.
         */
        public final int toPcmEncoding(int encoding) {
            if (encoding == AudioFormat.ENCODING_PCM_8BIT) {
                return 1;
            } else if (encoding == AudioFormat.ENCODING_PCM_16BIT) {
                return 2;
            } else if (encoding == AudioFormat.ENCODING_PCM_FLOAT) {
                return 4;
            } else {
                return 2;
            }
        }

        /**
         * Ends capture without waiting; the thread then queues the end marker and releases the
         * AudioRecord.
         */
        public void stopRecording() {
            working = false;
        }

        @Override
        public void run() {
            super.run();
            if (audioRecord == null) {
                int channelConfig = toChannelConfig(audioChannels);
                int minBufferSize = AudioRecord.getMinBufferSize(audioSampleRate, channelConfig, audioFormat);
                // For example, 16-bit mono with a multiplier of 30 gives 2 * 1024 * 30 * 1 = 61440
                // bytes.
                int bufferSize = toPcmEncoding(audioFormat) * bufferBlockSize * bufferMultiplier * audioChannels;
                Log.i(tag, "sampleRate: " + audioSampleRate + "    channelCount: " + audioChannels + "   audioSource: " + audioSource + "    audioFormat: " + audioFormat);
                Log.i(tag, "bufferSize: " + bufferSize + "    minBufferSize: " + minBufferSize);
                if (bufferSize < minBufferSize) {
                    // Make sure the buffer is aligned with sample size
                    int frames = minBufferSize / (toPcmEncoding(audioFormat) * bufferBlockSize * audioChannels);
                    // Rounds up to a whole number of chunks, always one more than fits. For
                    // example, a minimum of 3600 bytes with 2048-byte chunks gives frames 1 and a
                    // buffer of 4096 bytes. An exact minimum of 4096 gives frames 2 and 6144
                    // bytes.
                    bufferSize = (frames + 1) * toPcmEncoding(audioFormat) * bufferBlockSize * audioChannels;
                    Log.i(tag, "bufferSize < minBufferSize ; frames: " + frames);
                }
                try {
                    audioRecord = new AudioRecord(audioSource, audioSampleRate, toChannelConfig(audioChannels), audioFormat, bufferSize);
                } catch (Exception e) {
                    Log.e(tag, "create AudioRecord fail: " + e.toString());
                    Log.e(tag, "create Audio fail ");
                    // Exits before recording or starting the encoder; no end marker is queued.
                    return;
                }
            }

            ByteBuffer buffer;
            try {
                // One chunk per read: 1024 samples per channel, so 2048 bytes for 16-bit mono.
                int hopeSize = toPcmEncoding(audioFormat) * bufferBlockSize * audioChannels;
                buffer = ByteBuffer.allocateDirect(hopeSize);
                audioRecord.startRecording();
                Log.i(tag, "hopeSize: " + hopeSize);

                // The audio encoder is started here, on the capture thread, only after recording
                // has begun.
                if (!encoderStarted) {
                    BaseEncoder encoder = encoderRef.get();
                    if (encoder != null) {
                        encoder.start();
                        encoderStarted = true;
                    }
                }

                Log.i(tag, "audio encoder started.  isWorking：" + working);
                if (audioDataListener != null) {
                    audioDataListener.onAudioFormat(audioSampleRate, audioChannels, toPcmEncoding(audioFormat));
                }

                // Microseconds since the first chunk: the first chunk gets 0, and each later chunk
                // adds the nanoseconds elapsed since the previous read, divided by 1000.
                int ts = 0;
                while (working) {
                    ((Buffer) buffer).clear();
                    // The blocking read paces the loop to the rate of the capture hardware.
                    int result = audioRecord.read(buffer, hopeSize);
                    BaseEncoder encoder = encoderRef.get();
                    if (encoder != null) {
                        if (lastNanoTime < 0) {
                            lastNanoTime = System.nanoTime();
                            ts = 0;
                        } else {
                            ts += (System.nanoTime() - lastNanoTime) / 1000L;
                            lastNanoTime = System.nanoTime();
                        }

                        if (audioDataListener != null) {
                            // Position and limit are saved and restored so that a listener that
                            // consumes the buffer does not change what the encoder reads next.
                            int position = buffer.position();
                            int limit = buffer.limit();
                            audioDataListener.onAudioData(buffer, result);
                            ((Buffer) buffer).position(position);
                            ((Buffer) buffer).limit(limit);
                        }

                        encoder.queueInput(buffer, result, ts);
                    } else {
                        Log.e(tag, "audio encoder = null.");
                    }
                }

                // After the loop ends, a length of -1 is queued with the final time. This is the
                // same length that stop sends for external audio.
                BaseEncoder encoder = encoderRef.get();
                if (encoder != null) {
                    ts += (System.nanoTime() - lastNanoTime) / 1000L;
                    encoder.queueInput(buffer, -1, ts);
                }
            } catch (Exception e) {
                Log.e(tag, "audioRecord exception:" + e.toString());
            } finally {
                // Runs on both normal exit and exception; setting the field to null makes a later
                // run build a new AudioRecord.
                if (audioRecord != null) {
                    audioRecord.stop();
                    audioRecord.release();
                    audioRecord = null;
                }
            }
        }
    }

    /**
     * Pulls encoded audio out of the encoder, through audioCallback, until drainOutput returns
     * true.
     */
    public class AudioEncodeThread extends Thread {
        public WeakReference<BaseEncoder> encoderRef;

        public AudioEncodeThread(BaseEncoder encoder) {
            this.encoderRef = new WeakReference<>(encoder);
        }

        @Override
        public void run() {
            super.run();
            boolean eos = false;
            while (!eos) {
                BaseEncoder encoder = encoderRef.get();
                // If the encoder has been collected, the loop keeps spinning without draining.
                if (encoder != null) {
                    eos = encoder.drainOutput(encodeCounter, false);
                }

                // Once the counter passed to drainOutput exceeds 3, the loop sleeps 10 ms and
                // resets it, which throttles the drain loop. An interrupt only cuts the sleep
                // short.
                if (encodeCounter.audioCount > 3) {
                    try {
                        Thread.sleep(10);
                    } catch (InterruptedException ie) {
                        ie.printStackTrace();
                    }
                    encodeCounter.audioCount = 0;
                }
            }
            Log.i(tag, "AudioEncodeThread dead.");
        }
    }

    /**
     * Starts the video encoder on its own thread, then drains its output through videoCallback
     * until the end of stream.
     */
    public class VideoEncodeThread extends Thread {

        public WeakReference<BaseEncoder> encoderRef;
        public boolean endOfStream = false;

        public VideoEncodeThread(BaseEncoder encoder) {
            encoderRef = new WeakReference<>(encoder);
        }

        /**
         * Called by stop while stateLock is held; the encoder is told to end its stream, and the
         * loop in run exits once drainOutput reports it.
         */
        public void signalEndOfStream() {
            endOfStream = true;
            BaseEncoder encoder = encoderRef.get();
            if (encoder != null) {
                encoder.signalEndOfStream();
                Log.i(tag, "videoEnvcoder send eof.");
            }
        }

        @Override
        public void run() {
            super.run();
            // The video encoder starts here rather than in prepare2, so getSurface must be called
            // while still prepared, before start.
            BaseEncoder encoder = encoderRef.get();
            if (encoder != null) {
                encoder.start();
            }
            boolean eos = false;
            while (!eos) {
                encoder = encoderRef.get();
                if (encoder != null) {
                    eos = encoder.drainOutput(encodeCounter, true);

                    if (eos) {
                        Log.e(tag, "videoEncoder.outputData endofStream:" + eos);
                    }
                }

                int videoCount = encodeCounter.videoCount;
            }
            Log.i(tag, "VideoEncodeThread dead.");
        }
    }

    /**
     * Returns a surface only between prepare2 and start; in any other state, or without a video
     * encoder, it logs and returns null.
     */
    public Surface getSurface() {
        synchronized (stateLock) {
            if (recordState != statePrepared) {
                Log.e(tag, "videoEncoder.outputData getSurface , RECORD_STATE != RECORD_STATE_PREPARED , RECORD_STATE: " + recordState);
                return null;
            } else if (videoEncoder == null) {
                Log.e(tag, "videoEncoder.outputData getSurface , videoEncoder = null , RECORD_MODE: " + recordMode);
                return null;
            }
            return videoEncoder.createInputSurface();
        }
    }

    /**
     * Like the setters below, it is accepted only in the uninitialized state, which includes after
     * stop. In any other state the value is logged and ignored.
     */
    public void setOrientationHint(int orientation) {
        synchronized (stateLock) {
            if (recordState == stateUninitialized) {
                orientationHint = orientation;
            } else {
                Log.e(tag, "setOrientationHint , RECORD_STATE != RECORD_STATE_UNINITIALIZATION , RECORD_STATE: " + recordState);
            }
        }
    }

    public void setRecordMode(int modeFlag) {
        synchronized (stateLock) {
            if (recordState == stateUninitialized) {
                recordMode = modeFlag;
            } else {
                Log.e(tag, "setRecordMode , RECORD_STATE != RECORD_STATE_UNINITIALIZATION , RECORD_STATE: " + recordState);
            }
        }
    }

    /**
     * Accepts any value and has no effect.
     */
    public void setEncodingHint(int hint) {
    }

    public void setVideoEncodingBitRate(int bitRate) {
        synchronized (stateLock) {
            if (recordState == stateUninitialized) {
                videoBitrate = bitRate;
            } else {
                Log.e(tag, "setVideoEncodingBitRate , RECORD_STATE != RECORD_STATE_UNINITIALIZATION , RECORD_STATE: " + recordState);
            }
        }
    }

    public void setVideoFrameRate(int frameRate) {
        synchronized (stateLock) {
            if (recordState == stateUninitialized) {
                videoFrameRate = frameRate;
            } else {
                Log.e(tag, "setVideoFrameRate , RECORD_STATE != RECORD_STATE_UNINITIALIZATION , RECORD_STATE: " + recordState);
            }
        }
    }

    public void setVideoSize(int width, int height) {
        synchronized (stateLock) {
            if (recordState == stateUninitialized) {
                videoWidth = width;
                videoHeight = height;
            } else {
                Log.e(tag, "setVideoSize , RECORD_STATE != RECORD_STATE_UNINITIALIZATION , RECORD_STATE: " + recordState);
            }
        }
    }

    public void setInputSurface(Surface surface) {
        synchronized (stateLock) {
            // Both conditions test the same value, since stateStopped equals stateUninitialized.
            if (recordState == stateUninitialized || recordState == stateStopped) {
                inputSurface = surface;
            } else {
                Log.e(tag, "setVideoEncodingBitRate , RECORD_STATE != RECORD_STATE_UNINITIALIZATION , RECORD_STATE: " + recordState);
            }
        }
    }

    public void setAudioChannels(int countOfChannel) {
        synchronized (stateLock) {
            if (recordState == stateUninitialized) {
                audioChannels = countOfChannel;
            } else {
                Log.e(tag, "setAudioChannels , RECORD_STATE != RECORD_STATE_UNINITIALIZATION , RECORD_STATE: " + recordState);
            }
        }
    }

    public void setAudioSamplingRate(int samplingRate) {
        synchronized (stateLock) {
            if (recordState == stateUninitialized) {
                audioSampleRate = samplingRate;
            } else {
                Log.e(tag, "setAudioSamplingRate , RECORD_STATE != RECORD_STATE_UNINITIALIZATION , RECORD_STATE: " + recordState);
            }
        }
    }

    public void setAudioEncodingBitRate(int bitRate) {
        synchronized (stateLock) {
            if (recordState == stateUninitialized) {
                audioBitrate = bitRate;
            } else {
                Log.e(tag, "setAudioEncodingBitRate , RECORD_STATE != RECORD_STATE_UNINITIALIZATION , RECORD_STATE: " + recordState);
            }
        }
    }

    /**
     * 设置自定义音频，需要调用setAudioCaptureExternal(true)。
     */
    public void sendPcmData(byte[] pcmData, long timestamp) {
        // Only accepted while started with external capture enabled. The check runs under the
        // lock, but the chunk is queued outside it, so the lock is never held during encoding.
        synchronized (stateLock) {
            if (recordState != stateStarted || !externalAudioCapture) {
                Log.e(tag, "sendPcmData ,RECORD_STATE != RECORD_STATE_STARTED  RECORD_STATE:" + recordState + "    or   externalAudioCapture:" + externalAudioCapture);
                return;
            }
        }
        if (sendExecutor != null) {
            // The array is read when the executor runs the task, not at call time. Chunks reach
            // the encoder in call order.
            sendExecutor.execute(new Runnable() {
                @Override
                public void run() {
                    if (audioEncoder != null && pcmData != null) {
                        audioEncoder.queueInputBytes(pcmData, pcmData.length, timestamp);
                    }
                }
            });
        }
    }

    /**
     * 设置是否开启外置音频数据，设置为true，使用sendPcmData接收外部音频输入
     */
    public void setAudioCaptureExternal(boolean enable) {
        // Must be set before start, which decides whether to launch microphone capture or the
        // executor.
        synchronized (stateLock) {
            if (recordState == stateUninitialized) {
                externalAudioCapture = enable;
            } else {
                Log.e(tag, "setAudioCaptureExternal, RECORD_STATE != RECORD_STATE_UNINITIALIZATION ,  RECORD_STATE: " + recordState);
            }
        }
    }

    public void setOutputFile(File file) {
        synchronized (stateLock) {
            if (recordState == stateUninitialized) {
                outputFile = file;
            } else {
                Log.e(tag, "setOutputFile , RECORD_STATE != RECORD_STATE_UNINITIALIZATION , RECORD_STATE: " + recordState);
            }
        }
    }

    public void setOutputFileDescriptor(FileDescriptor fd) {
        synchronized (stateLock) {
            if (recordState == stateUninitialized) {
                outputDescriptor = fd;
            } else {
                Log.e(tag, "setOutputFile , RECORD_STATE != RECORD_STATE_UNINITIALIZATION , RECORD_STATE: " + recordState);
            }
        }

    }

    public void setOutputFormat(int format) {
        synchronized (stateLock) {
            if (recordState == stateUninitialized) {
                outputFormat = format;
            } else {
                Log.e(tag, "setOutputFormat , RECORD_STATE != RECORD_STATE_UNINITIALIZATION , RECORD_STATE: " + recordState);
            }
        }
    }

    public void setAudioSource(int source) {
        synchronized (stateLock) {
            if (recordState == stateUninitialized) {
                audioSource = source;
            } else {
                Log.e(tag, "setAudioSource , RECORD_STATE != RECORD_STATE_UNINITIALIZATION , RECORD_STATE: " + recordState);
            }
        }
    }

    /**
     * Has no state check; the capture thread reads the field for every chunk, so a change takes
     * effect on the next read.
     */
    public void setAudioDataListener(AudioDataCallback audioDataListener) {
        this.audioDataListener = audioDataListener;
    }

    /**
     * 多线程开启编码器
     */
    public void start() {
        // Only legal from the prepared state. Resetting trackState makes both callbacks wait for
        // fresh tracks from the new encoders.
        synchronized (stateLock) {
            if (recordState == statePrepared) {
                trackState.reset();

                if (recordMode == MODE_AUDIO_VIDEO || recordMode == MODE_AUDIO) {
                    // Microphone capture runs only when external capture is off; otherwise PCM
                    // arrives through sendPcmData.
                    if (audioThread != null && !externalAudioCapture) {
                        audioThread.start();
                    }

                    if (externalAudioCapture) {
                        if (sendExecutor == null) {
                            // Created once and kept across sessions.
                            sendExecutor = Executors.newSingleThreadScheduledExecutor();
                        }
                    }

                    // Started in both capture modes, since encoded audio must be drained either
                    // way.
                    if (audioEncodeThread != null) {
                        audioEncodeThread.start();
                    }
                }

                if (recordMode == MODE_AUDIO_VIDEO || recordMode == MODE_VIDEO) {
                    if (videoEncodeThread != null) {
                        videoEncodeThread.start();
                    }
                }

                // From here on sendPcmData is accepted.
                recordState = stateStarted;
            } else {
                Log.e(tag, "start , RECORD_STATE != RECORD_STATE_PREPARED , RECORD_STATE: " + recordState);
            }
        }
    }

    /**
     * 结束编码器
     */
    public void stop() {
        // Only legal from the started state. It signals each source to end and returns without
        // waiting for any thread.
        synchronized (stateLock) {
            if (recordState == stateStarted) {
                if (recordMode == MODE_AUDIO_VIDEO || recordMode == MODE_AUDIO) {
                    if (audioThread != null && !externalAudioCapture) {
                        audioThread.stopRecording();
                    }

                    if (externalAudioCapture && sendExecutor != null) {
                        // Queued on the same executor, so the end marker follows every chunk sent
                        // before stop.
                        sendExecutor.execute(new Runnable() {
                            @Override
                            public void run() {
                                BaseEncoder encoder = audioEncoder;
                                if (encoder != null) {
                                    encoder.queueInputBytes(new byte[]{0}, -1, -1);
                                }
                            }
                        });
                    }
                }

                if (recordMode == MODE_AUDIO_VIDEO || recordMode == MODE_VIDEO) {
                    if (videoEncodeThread != null) {
                        // Video ends through the encoder itself, because its frames come from the
                        // surface and not from queued input.
                        videoEncodeThread.signalEndOfStream();
                    }
                }

                // Marks the recorder reusable at once; the muxer is shut down later, by whichever
                // end-of-stream callback runs first.
                recordState = stateStopped;
            } else {
                Log.e(tag, "stop , RECORD_STATE != RECORD_STATE_STARTED , RECORD_STATE: " + recordState);
            }
        }
    }

    /**
     * @throws IllegalAccessException , illegal audio or video params
     */
    public void prepare2() throws Exception {
        // Accepted from the uninitialized or stopped state, which share one value.
        synchronized (stateLock) {
            if (recordState != stateUninitialized && recordState != stateStopped) {
                Log.e(tag, "prepare , RECORD_STATE != RECORD_STATE_UNINITIALIZATION , RECORD_STATE: " + recordState);
                return;
            }

            // Audio and video parameters are both required, whatever recordMode is. The exception
            // type is IllegalAccessException.
            if (audioSampleRate <= 0 || audioChannels <= 0 || audioBitrate <= 0) {
                throw new IllegalAccessException(tag + ", prepare(), illegl params , sampleRate:" + audioSampleRate + "  channelCount:" + audioChannels + "  audioBitrate:" + audioBitrate);
            }

            if (videoWidth <= 0 || videoHeight <= 0 || videoBitrate <= 0) {
                throw new IllegalAccessException(tag + ", prepare(), illegl params , videoWidth:" + videoWidth + "  videoHeight: " + videoHeight + "   videoBitrate:" + videoBitrate);
            }

            // A descriptor takes precedence; the file is used only when no descriptor is set.
            if (outputDescriptor != null) {
                muxer = new Muxer(outputDescriptor, outputFormat);
            }

            if (outputFile != null && muxer == null) {
                muxer = new Muxer(outputFile, outputFormat);
            }
            if (outputFile != null) {
                Log.e("JMediaMuxer", "prepare ==>" + outputFile.getName());
            }

            // Float division, so 30 fps gives 33333 and 25 fps gives 40000.
            frameIntervalUs = (int) (1000000.0f / videoFrameRate);
            bufferMultiplier = videoFrameRate;

            muxer.setOrientationHint(orientationHint);

            //init audio encoder and thread
            audioEncoder = new BaseEncoder(audioCallback);
            // AAC with the low-complexity profile, at the configured sample rate, channel count
            // and bit rate.
            MediaFormat format = MediaFormat.createAudioFormat(MediaFormat.MIMETYPE_AUDIO_AAC, audioSampleRate, audioChannels);
            format.setInteger(MediaFormat.KEY_BIT_RATE, audioBitrate);
            format.setInteger(MediaFormat.KEY_AAC_PROFILE, MediaCodecInfo.CodecProfileLevel.AACObjectLC);
            audioEncoder.configure3(MediaFormat.MIMETYPE_AUDIO_AAC, format, null);
            // Both audio threads share this one encoder; they are created here but started only in
            // start.
            audioThread = new AudioCaptureThread(audioEncoder);
            audioEncodeThread = new AudioEncodeThread(audioEncoder);

            //init video encoder and thread
            videoEncoder = new BaseEncoder(videoCallback);
            MediaFormat vFormat = MediaFormat.createVideoFormat("video/avc", videoWidth, videoHeight);
            // The surface color format means frames are supplied by drawing into a surface, not by
            // queuing byte buffers. Together with an interval of 1, this asks for a key frame
            // every second.
            vFormat.setInteger(MediaFormat.KEY_COLOR_FORMAT, MediaCodecInfo.CodecCapabilities.COLOR_FormatSurface);
            vFormat.setInteger(MediaFormat.KEY_BIT_RATE, videoBitrate);
            vFormat.setInteger(MediaFormat.KEY_FRAME_RATE, videoFrameRate);
            vFormat.setFloat(MediaFormat.KEY_I_FRAME_INTERVAL, 1);
            videoEncoder.configure3("video/avc", vFormat, inputSurface);
            Log.i(tag, "videoEncoder.outputData mediaCodec perpare.");
            videoEncodeThread = new VideoEncodeThread(videoEncoder);

            // Only after both encoders are configured does the recorder count as prepared,
            // enabling getSurface and start.
            recordState = statePrepared;
        }
    }

    /**
     * Holds the muxer track indices and timestamps. -1 means not yet set, and reset restores that
     * state for each start.
     */
    public class TrackState {

        public volatile int videoTrackIndex = -1;
        public volatile int audioTrackIndex = -1;
        public volatile long videoPtsUs = -1;
        public volatile long audioPtsUs = -1;
        public volatile boolean videoWritten = false;
        public volatile boolean audioWritten = false;

        /**
         * MODE_AUDIO needs only the audio track and MODE_VIDEO only the video track. Any other
         * value, including MODE_AUDIO_VIDEO, needs both.
         */
        public boolean isReady() {
            if (recordMode == MODE_AUDIO) {
                return audioTrackIndex >= 0;
            } else if (recordMode == MODE_VIDEO) {
                return videoTrackIndex >= 0;
            } else {
                return videoTrackIndex >= 0 && audioTrackIndex >= 0;
            }
        }

        public void reset() {
            videoPtsUs = -1;
            audioPtsUs = -1;
            videoTrackIndex = -1;
            audioTrackIndex = -1;
            videoWritten = false;
            audioWritten = false;
        }

        /**
         * Polls every 5 ms with no timeout. An interrupt is printed and the wait goes on, so a
         * track that is never added blocks the caller forever.
         */
        public void waitForTracks() {
            while (true) {
                if (!isReady()) {
                    try {
                        Thread.sleep(5);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                } else {
                    return;
                }
            }
        }

    }

}
