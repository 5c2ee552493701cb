/*
 * Re-encodes video by decoding a source and drawing its frames onto the encoder's input surface
 * with OpenGL. setInputType picks a file decoder or a raw-data decoder, and start runs EncodeLoop
 * on an io thread. That loop calls startEncoding to configure the encoder, its surface, the GL
 * context and the decoder, then alternates between pulling one decoded frame onto the surface and
 * draining encoded output to the listener. A status field orders the stages: 2 after prepare, 4
 * once the codec is started, 8 while the loop runs.
 */
package encoder;

import android.annotation.SuppressLint;
import android.content.res.AssetFileDescriptor;
import android.media.MediaCodec;
import android.media.MediaFormat;
import android.net.Uri;
import android.view.Surface;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dorratec.zymediacodec.codecbase.mediarecod.VideoEncoderInputType;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import gles.InputSurface;
import gles.TextureHolder;
import app.codec2.VideoDecoder;
import app.decoder.AvcHevcDecoder;
import app.encoder2.OutputCallback;
import app.encoder2.VideoEncoder;
import app.media2.AppLogger;
import app.recording.EncoderConfig;
import app.recording.VideoSource;
import media.codec2.StoppableRunnable;

public class MediaEncoder extends VideoEncoder<MediaEncoder, OutputCallback>  implements EncoderConfig<MediaEncoder> {

    /**
     * Parameter sets handed to the raw-data decoder when setInputType selects RAW_DATA.
     */
    public byte[] vpsBytes, spsBytes, ppsBytes;

    public VideoSource dataSource;

    public TextureHolder textureHolder;
    public InputSurface inputSurface;
    public EncodeLoop encodeLoop;
    public Disposable encodeDisposable;
    public Input input;

    @Override
    public MediaEncoder self() {
        return this;
    }

    @Override
    public boolean onInputAvailable(@NonNull MediaCodec mediaCodec, int index) throws Exception {
        if (this.input != null) {
            final MediaCodec.BufferInfo info = this.input.drainOutput();
            //should write frame to encoder surface
            if (info.size != 0) {
                // Waits for the decoded frame to reach the texture, draws it into the encoder
                // surface and submits it with the decoder's timestamp converted from µs to ns.
                textureHolder.awaitFrame();
                textureHolder.drawFrame();
                inputSurface.setPresentationTime(info.presentationTimeUs * 1000L);
                inputSurface.swapBuffers();
            }
            // At end of stream, true is returned; EncodeLoop stores it in inputSubmitted and stops
            // calling this method.
            if ((info.flags & MediaCodec.BUFFER_FLAG_END_OF_STREAM) != 0) {
                mediaCodec.signalEndOfInputStream();
                return true;
            }
        }
        return false;
    }

    @Override
    public MediaEncoder setCodecConfig(@NonNull byte[] data) {
        if (this.input == null) {
            return self();
        }
        // Data is forwarded only after startEncoding has set status 4, so earlier calls drop it.
        if (status >= 4) {
            this.input.feedData(data);
        }
        return self();
    }

    @SuppressLint("MissingSuperCall")
    @Override
    public MediaEncoder prepare() {
        return self();
    }

    /**
     * 此处统一prepare codec和配置 OpenGl环境
     */
    public final boolean startEncoding() {
        // An input type must have been chosen with setInputType first; otherwise encoding does not
        // start.
        if (this.input == null) {
            return false;
        }
        format = createDefaultFormat();
        super.prepare();
        // The input surface is created after configuration and before codec.start, which
        // MediaCodec requires.
        final Surface surface = codec.createInputSurface();
        //编码器在初始化前就要加Surface
        startCodec(codec, status);
        if (codec == null) {
            return false;
        }
        // Marks the codec as started so executeCodeLoop and setCodecConfig will proceed.
        status = 4;
        //获取输入源（待编码数据）
        inputSurface = new InputSurface(surface);
        // The EGL context of the encoder surface is made current before TextureHolder is built and
        // the decoder is pointed at its surface, so decoded frames land on a texture drawn in this
        // context.
        inputSurface.makeCurrent();
        textureHolder = new TextureHolder();
        input.setOutputPath(name);
        input.configure(textureHolder.getSurface(), true);
        input.prepare();
        input.start();
        return true;
    }

    @Override
    public MediaEncoder setVideoSource(VideoSource videoSource) {
        this.dataSource = videoSource;
        return self();
    }

    @Override
    public MediaEncoder setInputType(VideoEncoderInputType videoEncoderInputType) {
        // For RAW_DATA the stored parameter sets are passed at this moment, so setParameterSets
        // must be called before this method.
        switch (videoEncoderInputType) {
            case RAW_DATA:
                this.input = new RawInput();
                ((AvcHevcDecoder) this.input).configureCsd(vpsBytes, spsBytes, ppsBytes);
                break;
            case FILE_DATA:
                this.input = new FileInput();
                break;
        }
        return self();
    }

    @Override
    public void release() {
        super.release();
        if (this.input != null) {
            this.input.release();
        }
    }

    public void setParameterSets(byte[] vps, byte[] sps, byte[] pps) {
        vpsBytes = vps;
        spsBytes = sps;
        ppsBytes = pps;
    }

    @SuppressLint("MissingSuperCall")
    @Override
    public MediaEncoder start() {
        encodeLoop = new EncodeLoop();
        if (encodeDisposable != null) {
            encodeDisposable.dispose();
        }
        encodeDisposable = Observable.just(encodeLoop)
            .doOnNext(Runnable::run)
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .subscribe();
        return self();
    }

    public final void startCodec(MediaCodec codec, int status) {
        // Starting is allowed only from status 2, so a call before prepare only logs and returns.
        if (status != 2) {
            AppLogger.info("prepare first");
            return;
        }
        if (codec == null) {
            return;
        }
        try {
            codec.start();
        } catch (Exception e) {
            // A failure to start is reported to the error callback with code -10101, and the
            // caller then sees status left unchanged.
            notifyError("codec start error", e, -10101);
        }
    }


    @Override
    public MediaEncoder stop() {
        // Signals the loop to stop, cancels its subscription and stops the decoder before the base
        // class stops the encoder.
        if (encodeLoop != null) {
            encodeLoop.signalRelease();
        }
        if (encodeDisposable != null) {
            encodeDisposable.dispose();
        }
        if (this.input != null) {
            this.input.stop();
        }
        return super.stop();
    }


    public class EncodeLoop extends StoppableRunnable {
        public final MediaCodec.BufferInfo bufferInfo = new MediaCodec.BufferInfo();
        /**
         * inputSubmitted turns true once input reports end of stream, inputEnded once output does,
         * and firstOutputSeen makes onStart fire a single time.
         */
        public boolean inputSubmitted, inputEnded, firstOutputSeen;

        @Override
        public void run() {
            if (!startEncoding()) {
                return;
            }
            executeCodeLoop();
        }

        public final void executeCodeLoop() {
            //前面的各种设置，要配置输入，要手机打开Surface
            if (codec == null || input == null || status != 4) {
                return;
            }
            status = 8;
            try {
                //寻找合适的buffer存入数据
                while (!inputEnded && !released) {
                    waitIfPaused();
                    if (!inputSubmitted) {
                        inputSubmitted = onInputAvailable(codec, -1);
                    }
                    int outputIndex = codec.dequeueOutputBuffer(bufferInfo, 1000L);
                    if (outputIndex == MediaCodec.INFO_OUTPUT_FORMAT_CHANGED) {
                        final MediaFormat newFormat = codec.getOutputFormat();
                        AppLogger.debug("encoder format----%s", newFormat);
                        // The new output format is applied before listeners hear of it, so it is
                        // already in place when they are notified.
                        applyOutputFormat(newFormat);
                        if (listener != null) {
                            postCallback(() -> notifyFormat(newFormat));
                        }
                    }
                    if (outputIndex >= 0) {
                        // onOutputAvailable returns true at the end of the encoded stream, which
                        // ends the loop.
                        inputEnded = onOutputAvailable(codec, outputIndex, bufferInfo);
                        if (!firstOutputSeen) {
                            firstOutputSeen = true;
                            if (listener != null && !released) {
                                postCallback(this::notifyStarted);
                            }
                        }
                        if (listener != null && !released) {
                            // Time and flags are copied into locals because bufferInfo is reused
                            // on the next pass before the posted callback runs.
                            final long ptsUs = bufferInfo.presentationTimeUs;
                            final int flags = bufferInfo.flags;
                            postCallback(() -> notifyFrame(ptsUs, flags));
                        }
                    }
                }
                // On a normal finish the encoder and its input are released before onStop is
                // posted.
                MediaEncoder.this.release();
                if (listener != null) {
                    postCallback(this::notifyEnd);
                }
            } catch (InterruptedException ignored) {
            } catch (Exception e) {
                // Any other failure is reported with code -11002, and the flags are set so nothing
                // keeps running before resources are released.
                notifyError("error on codec running", e, -11002);
                released = true;
                inputEnded = true;
                MediaEncoder.this.release();
            }
        }

        private void notifyStarted() {
            listener.onStart();
        }

        private void notifyFormat(MediaFormat newFormat) {
            listener.onFormatChanged(newFormat);
        }

        private void notifyFrame(long ptsUs, int flags) {
            listener.onProgress(ptsUs, flags);
        }

        private void notifyEnd() {
            listener.onStop();
        }
    }

    public class FileInput extends VideoDecoder implements Input<VideoDecoder> {
        public final MediaCodec.BufferInfo bufferInfo = new MediaCodec.BufferInfo();

        public FileInput() {
            // setPlaybackSync(false) is applied when each instance is built.
            setPlaybackSync(false);
        }

        @Override
        public VideoDecoder feedData(@NonNull byte[] data) {
            return null;
        }

        @Override
        public void release() {
            super.release();
        }

        @Override
        public VideoDecoder prepare() {
            // A VideoSource must be set for FILE_DATA; otherwise preparing throws
            // IllegalArgumentException.
            if (dataSource == null) {
                throw new IllegalArgumentException("inputDataType:FILE_DATA,setInputDataSource must not be null");
            }
            setDataSource(dataSource.getPath(), dataSource.getDescriptor(), dataSource.getUri());
            return super.prepare();
        }

        @SuppressLint("MissingSuperCall")
        @Override
        public VideoDecoder start() {
            // Reuses the encoder's startCodec with this decoder's codec and status, so the
            // status-2 requirement and error code apply here too.
            MediaEncoder.this.startCodec(codec, status);
            if (codec == null) {
                return self();
            }
            status = 4;
            return this;
        }

        @Override
        public MediaCodec.BufferInfo drainOutput() throws Exception {
            feedInput();
            return dequeueOutput();
        }

        public final boolean feedInput() throws Exception {
            return super.onInputAvailable(codec, -1);
        }

        public final MediaCodec.BufferInfo dequeueOutput() throws Exception {
            // bufferInfo is reset before dequeuing, so when no buffer is ready within 1000 µs the
            // caller sees size 0 and no flags, and neither draws nor ends.
            bufferInfo.set(0, 0, 0L, 0);
            int outputIndex = codec.dequeueOutputBuffer(bufferInfo, 1000L);
            if (outputIndex >= 0) {
                handleOutputBuffer(codec, bufferInfo, outputIndex);
            }
            return bufferInfo;
        }
    }

    public class RawInput extends AvcHevcDecoder implements Input<AvcHevcDecoder> {
        public final MediaCodec.BufferInfo bufferInfo = new MediaCodec.BufferInfo();

        @SuppressLint("MissingSuperCall")
        @Override
        public AvcHevcDecoder start() {
            // Starts in the same way as FileInput and sets status to 4 on success.
            MediaEncoder.this.startCodec(codec, status);
            if (codec == null) {
                return self();
            }
            status = 4;
            return this;
        }

        @Override
        public MediaCodec.BufferInfo drainOutput() throws Exception {
            feedInput();
            return dequeueOutput();
        }

        public final boolean feedInput() throws Exception {
            return super.onInputAvailable(codec, -1);
        }

        public final MediaCodec.BufferInfo dequeueOutput() throws Exception {
            // Reset so that a timed-out dequeue reads as an empty, non-final result.
            bufferInfo.set(0, 0, 0L, 0);
            int outputIndex = codec.dequeueOutputBuffer(bufferInfo, 1000L);
            if (outputIndex >= 0) {
                super.onOutputAvailable(codec, outputIndex, bufferInfo);
            }
            return bufferInfo;
        }

        @Override
        public AvcHevcDecoder setDataSource(String path, AssetFileDescriptor descriptor, Uri uri) {
            return null;
        }

        @Override
        public void release() {
            super.release();
        }
    }

    /**
     * Contract both decoders meet so MediaEncoder can configure, start, drain and release either
     * one without knowing its type.
     */
    public interface Input<T> {
        T setOutputPath(String path);

        T configure(@Nullable Surface surface, boolean encoder);

        T feedData(@NonNull byte[] data);

        T setDataSource(String path, AssetFileDescriptor descriptor, Uri uri);

        T prepare();

        T start();

        /**
         * Returns the info of one output step, with size 0 when no frame came out.
         */
        MediaCodec.BufferInfo drainOutput() throws Exception;

        void release();

        T stop();
    }
}
