/*
 * Plays a source through a demuxing extractor. prepare opens the extractor on an I/O thread, picks
 * the tracks on the main thread and creates the decoders through start. It then reads samples in a
 * loop and routes each one to the video or the audio decoder by sample type. The whole chain is
 * one disposable kept in disposables, so stop disposes it, which ends the read loop. doFinally
 * then releases the extractor and the decoders and marks the player finished. setAddress must run
 * before prepare.
 */
package player;

import android.media.MediaFormat;
import android.text.TextUtils;
import android.view.Surface;
import android.view.SurfaceHolder;

import androidx.annotation.NonNull;

import app.common.Logger;

import com.dorratec.format.demux.JMediaExtractor;
import com.dorratec.vt.videotransmissioninterface.GallaRenProtocol;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

import media.MediaUtils;

/*
 * Plays a stream opened through JMediaExtractor from the given address.
 */
public class FilePlayer extends BaseStreamPlayer {
    /**
     * Track ids handed to the extractor; the video tracks and the first audio track.
     */
    public final List<Integer> selectedTracks = new ArrayList<>();
    /**
     * Holds the prepare subscription. Clearing it in stop disposes the chain and ends readSamples.
     */
    public final CompositeDisposable disposables = new CompositeDisposable();
    public MediaFormat videoFormat;
    public MediaFormat audioFormat;
    public String sourcePath;
    /**
     * Set by doFinally once the chain ends. isClosed reports it, and readSamples stops when it
     * turns true.
     */
    public boolean finished;
    public JMediaExtractor extractor;

    public FilePlayer(boolean paused, @NonNull GallaRenProtocol protocol) {
        super(paused, protocol);
    }

    @Override
    public void pause() throws IllegalStateException {

    }

    @Override
    public void setPaused(boolean paused) {
        this.paused = paused;
    }

    @Override
    public void setSurface(Surface surface) {
        this.surface = surface;
    }

    @Override
    public void setSurfaceHolder(SurfaceHolder sh) {

    }

    @Override
    public boolean isClosed() {
        return finished;
    }

    @Override
    public void setReplayPort(int port) {
    }

    @Override
    public void setAudioSource(int which) {
        this.audioSource = which;
    }

    @Override
    public void setVideoSource(int id) {
        this.videoSource = id;
    }

    @Override
    public void setPath(String path) throws IOException {
    }

    @Override
    public void setAddress(String addr) {
        // Null or empty addresses are rejected here, so the check in prepare fails only when this
        // was never called.
        if (TextUtils.isEmpty(addr)) {
            throw new IllegalArgumentException("Invalid video path: " + addr);
        }
        sourcePath = addr;
    }

    @Override
    public void start() throws IllegalStateException {
        // When either source is 0 this returns early, openSource creates no decoders, and onNext
        // drops the samples.
        if (isPlaying() || videoSource == 0 || audioSource == 0) {
            return;
        }

        openSource();
    }

    @Override
    public void stop() throws IllegalStateException {
        // Disposes the prepare chain. The decoders are then stopped by the doFinally it triggers,
        // not here.
        disposables.clear();
    }

    @Override
    public void prepare() throws IllegalStateException {
        if (TextUtils.isEmpty(sourcePath)) {
            throw new IllegalStateException("setRecHost first");
        }
        // Opens the extractor off the main thread. If the subscriber disposed in the meantime,
        // nothing is emitted.
        Observable.create((ObservableOnSubscribe<int[]>) emitter -> {
            openExtractor();
            int[] mediaTracks = extractor.getMediaTracks();
            if (emitter.isDisposed()) {
                return;
            }

            if (mediaTracks != null) {
                emitter.onNext(mediaTracks);
                // The chain then completes once the sample reader completes.
                emitter.onComplete();
            } else {
                emitter.onError(new Exception("no media tracks in address:" + sourcePath));
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(ints -> {
                    // Runs on the main thread after observeOn, and fills videoFormat, audioFormat
                    // and selectedTracks before any decoder is built.
                    selectVideoTracks(ints);
                    if (videoFormat == null) {
                        return Observable.error(new IllegalArgumentException("media info error"));
                    }
                    int width = videoFormat.getInteger(MediaFormat.KEY_WIDTH);
                    int height = videoFormat.getInteger(MediaFormat.KEY_HEIGHT);
                    // A zero dimension falls back to 1280x720, which only sizes the read buffer in
                    // readSamples.
                    if (width == 0 || height == 0) {
                        Logger.debug("get width and height error, default instead");
                        width = 1280;
                        height = 720;
                    }

                    extractor.selectTrack(selectedTracks.stream()
                            .mapToInt(new IntegerUnboxer())
                            .toArray());
                    // start() reads videoFormat and audioFormat through openSource, so it must
                    // follow track selection.
                    start();
                    onSizeChanged();
                    int finalWidth = width;
                    int finalHeight = height;
                    // The sample reader is the inner observable. Its items, completion or error
                    // become those of the whole chain.
                    return Observable
                            .create((ObservableOnSubscribe<Sample>) obs -> readSamples(FilePlayer.this, finalWidth, finalHeight, obs))
                            .subscribeOn(Schedulers.io());
                }).doFinally(() -> {
            // Runs on completion, error or dispose. The extractor is still null if opening failed
            // before it was assigned.
            if (extractor != null) {
                extractor.release();
            }
            release();
            finished = true;
        }).subscribe(new Observer<Sample>() {
            @Override
            public void onSubscribe(@NonNull Disposable d) {
                disposables.add(d);
            }

            @Override
            public void onNext(@NonNull Sample sample) {
                // Type 1 samples go to the video recorder and type 2 samples to the audio decoder.
                // Any other type, or a missing decoder, is dropped.
                if (sample.sampleType == 1 && decoder != null) {
                    decoder.write(sample.data);
                } else if (sample.sampleType == 2 && audioDecoder != null) {
                    audioDecoder.decode(sample.data);
                }
            }

            @Override
            public void onError(@NonNull Throwable e) {
                Logger.error(e, "VtRec error");
                // Disposes the chain, releases the decoders and the Pipeline, then reports the
                // failure with its own error code.
                stop();
                release();
                reportError(Integer.MAX_VALUE - 1000, 0);
            }

            @Override
            public void onComplete() {
                release();
            }
        });
    }

    public final void openExtractor() {
        JMediaExtractor.OpenParam openParam = null;
        // Only TS and MJPEG get open parameters; any other protocol passes null to setDataSource.
        if (protocol == GallaRenProtocol.TS) {
            openParam = new JMediaExtractor.OpenParam.Builder()
                    .analyzeDuration(1)
                    .maxAnalyzeDuration(5 * 1000 * 1000)
                    .openSourceTimeOut(3 * 1000 * 1000)
                    .probeSize(51200000)
                    .maxDelay(30 * 1000)
                    .build();
        } else if (protocol == GallaRenProtocol.MJPEG) {
            openParam = new JMediaExtractor.OpenParam.Builder()
                    .analyzeDuration(0)
                    .maxAnalyzeDuration(3 * 1000 * 1000)
                    .openSourceTimeOut(3 * 1000 * 1000)
                    .probeSize(512 * 1024)
                    .maxDelay(30 * 1000)
                    .build();
        }

        extractor = JMediaExtractor.getInstance();
        extractor.initialize();
        extractor.setDataSource(sourcePath, openParam);
    }

    public final void selectVideoTracks(int[] trackIDs) {
        for (int trackId : trackIDs) {
            MediaFormat mf = extractor.getTrackFormat(trackId);
            if (mf != null) {
                String mime = mf.getString(MediaFormat.KEY_MIME);
                // Matching is case-insensitive on the MIME string. Every video track is selected
                // and the last one's format is kept, but only the first audio track is taken. For
                // example, tracks ordered video, audio, audio select the first two.
                if (!TextUtils.isEmpty(mime) && mime.toLowerCase().contains("video/")) {
                    videoFormat = mf;
                    selectedTracks.add(trackId);
                } else if (audioFormat == null && !TextUtils.isEmpty(mime)
                        && mime.toLowerCase().contains("audio/")) {
                    audioFormat = mf;
                    selectedTracks.add(trackId);
                }
            }
        }
    }

    private void openSource() {
        String mime = MediaUtils.getString(videoFormat, MediaFormat.KEY_MIME, null);
        // Without a video MIME type no decoder is created, even when an audio track exists.
        if (TextUtils.isEmpty(mime)) {
            Logger.warn("图传视频流编码格式不支持");
            reportError(Integer.MAX_VALUE - 1000, 0);
            return;
        }
        // prepareVideo reads mimeType, so it is set first.
        mimeType = mime;
        prepareVideo();
        decoder.prepare().start();

        // Audio is optional, and a source without an audio track plays video only.
        if (audioFormat == null) {
            return;
        }
        prepareAudio();
        audioDecoder.configure(audioFormat).prepare().start();
    }

    public static void readSamples(@NonNull FilePlayer player, int width, int height, ObservableEmitter<Sample> emitter) {

        try {
            byte[] frame = new byte[1024];
            Logger.debug("----------width:%s,height:%s", width, height);
            // The direct buffer holds width*height*4 bytes and is reused for every read. For
            // example, 1280x720 gives 3,686,400 bytes.
            ByteBuffer byteBuffer = ByteBuffer.allocateDirect(width * height * 4);
            // One Sample object is reused, and its data array is reused while the lengths match,
            // so a consumer must finish with each sample before the next read.
            Sample sample = new Sample();
            while (!emitter.isDisposed() && !player.finished) {
                byteBuffer.clear();
                int len = player.extractor.readSampleData(byteBuffer, 0);

                // A -1 read marks the end of the stream and completes the emitter.
                if (len == -1) {
                    emitter.onComplete();
                    break;
                }
                // rewind resets the position to 0 so that get copies the sample from the start of
                // the buffer.
                byteBuffer.rewind();
                if (frame.length != len) {
                    frame = new byte[len];
                }
                byteBuffer.get(frame, 0, len);
                sample.data = frame;
                sample.sampleType = player.extractor.getSampleType();

                emitter.onNext(sample);
            }
        } catch (Exception ex) {
            // After dispose the error is dropped, since nothing downstream is listening.
            if (!emitter.isDisposed()) {
                emitter.onError(ex);
            }
        }

    }

    /**
     * Mutable holder for one read sample. A sampleType of 1 is routed to video and 2 to audio.
     */
    public static class Sample {
        public byte[] data;
        public int sampleType;
    }
}
