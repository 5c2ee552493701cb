/*
 * Plays a file or URL through a JMediaExtractor. prepareAsync opens the source and lists its
 * tracks on an io thread, then selects tracks and starts the decoders on the main thread, then
 * reads samples on an io thread and sends each one to the video or audio decoder by its type. The
 * reactive chain owns the extractor's lifetime: doFinally releases it and the decoders, and sets
 * finished, once the chain completes, fails or is disposed by stop(). setDataSourceUrl must run
 * before prepareAsync.
 */
package app.stream2;

import java.io.IOException;
import android.media.MediaFormat;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import app.codec.MediaFormatUtils;
import app.common.Logger;

import com.dorratec.format.demux.JMediaExtractor;
import com.dorratec.vt.videotransmissioninterface.GallaRenProtocol;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

public class FileVideoStream extends BaseVideoStream {

    public JMediaExtractor extractor;
    /**
     * Every video track found is kept, but videoFormat holds only the last one's format.
     */
    public final List<Integer> videoTrackIndices = new ArrayList<>();
    public MediaFormat videoFormat;
    public MediaFormat audioFormat;
    /**
     * Stays -1 until an audio track is found; it is used only when audioFormat is set.
     */
    private int audioTrackIndex = -1;
    public final CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Set by closeExtractor; it ends the read loop and makes isClosed return true.
     */
    public boolean finished;
    public String sourcePath;

    /**
     * One reused instance carries every sample, and equal-size samples share one array, so
     * consumers must use data before the next sample is emitted.
     */
    public static class SampleData {
        public byte[] data;
        public int sampleType;
    }

    public FileVideoStream(boolean muted, @NonNull GallaRenProtocol protocol) {
        super(muted, protocol);
    }

    private void emitMediaTracks(ObservableEmitter<int[]> emitter) throws Exception {
        // Opening the source can block, which is why prepareAsync subscribes this on the io
        // scheduler.
        openSource();
        int[] tracks = extractor.getMediaTracks();
        // A disposed emitter ends the chain without a value.
        if (emitter.isDisposed()) {
            return;
        }
        if (tracks != null) {
            emitter.onNext(tracks);
        } else {
            // Null tracks become an error, which reaches onError in prepareAsync's observer.
            emitter.onError(new Exception("no media tracks in address:" + sourcePath));
        }
    }

    private void readSamples(int width, int height, ObservableEmitter<SampleData> emitter)
            throws Exception {
        try {
            byte[] bytes = new byte[1024];
            Logger.debug("----------width:%s,height:%s", width, height);
            // Direct buffer of width*height*4 bytes; for example, 1280x720 gives 3,686,400 bytes.
            ByteBuffer buffer = ByteBuffer.allocateDirect(width * height * 4);
            SampleData d = new SampleData();
            // Loops until stop() disposes the chain or closeExtractor sets finished.
            while (!emitter.isDisposed() && !finished) {
                ((Buffer) buffer).clear();
                int read = extractor.readSampleData(buffer, 0);
                // A result of -1 skips and reads again immediately; it does not end the loop.
                if (read == -1) {
                    continue;
                }
                ((Buffer) buffer).rewind();
                // The array is reallocated only when the sample size changes.
                if (bytes.length != read) {
                    bytes = new byte[read];
                }
                buffer.get(bytes, 0, read);
                d.data = bytes;
                d.sampleType = extractor.getSampleType();
                emitter.onNext(d);
            }
        } catch (Exception e) {
            // Errors after disposal are dropped, because the chain is already gone.
            if (!emitter.isDisposed()) {
                emitter.onError(e);
            }
        }
    }

    /**
     * Runs on the main thread. All video tracks and the first audio track are selected, then
     * start() and notifyCompletion run before any sample is read.
     */
    private ObservableSource<SampleData> createReadObservable(int[] tracks) throws Exception {
        // Get video track
        findVideoTracks(tracks);
        // With no video track, the chain errors and the observer reports the failure.
        if (videoFormat == null) {
            return Observable.error(new IllegalArgumentException("media info error"));
        }
        int width = videoFormat.getInteger(MediaFormat.KEY_WIDTH);
        int height = videoFormat.getInteger(MediaFormat.KEY_HEIGHT);
        // A zero dimension falls back to 1280x720, which is used only to size the read buffer.
        if (width == 0 || height == 0) {
            Logger.debug("get width and height error, default instead");
            width = 1280;
            height = 720;
        }
        List<Integer> selectedTracks = new ArrayList<>(videoTrackIndices);
        if (audioFormat != null) {
            // At most one audio track is selected, next to all video tracks.
            selectedTracks.add(audioTrackIndex);
        }
        extractor.selectTrack(selectedTracks.stream().mapToInt(i -> i).toArray());
        // Decoders are started before reading is subscribed, so they can be running when the first
        // sample arrives.
        start();
        notifyCompletion();
        final int finalWidth = width;
        final int finalHeight = height;
        // Reading runs on the io scheduler, not on the main thread this method runs on.
        return Observable.<SampleData>create(emitter -> readSamples(finalWidth, finalHeight, emitter))
                .subscribeOn(Schedulers.io());
    }

    /**
     * Runs from doFinally on every termination: it releases the extractor, stops the decoders and
     * MediaHub through release(), and marks the stream finished.
     */
    private void closeExtractor() throws Exception {
        if (extractor != null) {
            extractor.release();
        }
        release();
        finished = true;
    }

    /**
     * TS and MJPEG each get their own probe and timeout options; any other protocol passes a null
     * option.
     */
    public final void openSource() {
        JMediaExtractor.OpenParam option = null;
        if (protocol == GallaRenProtocol.TS) {
            option = new JMediaExtractor.OpenParam.Builder()
                    .analyzeDuration(1)
                    .maxAnalyzeDuration(5000000L)
                    .openSourceTimeOut(3000000)
                    .probeSize(50 * 1024 * 1000)
                    .maxDelay(1000 * 30)
                    .build();
        } else if (protocol == GallaRenProtocol.MJPEG) {
            option = new JMediaExtractor.OpenParam.Builder()
                    .analyzeDuration(0)
                    .maxAnalyzeDuration(3000000L)
                    .openSourceTimeOut(3000 * 1000)
                    .probeSize(512 * 1024)
                    .maxDelay(1000 * 30)
                    .build();
        }
        // The extractor field is reassigned on each open and initialized before the source is set.
        extractor = JMediaExtractor.getInstance();
        extractor.initialize();
        extractor.setDataSource(sourcePath, option);
    }

    /**
     * Every track whose MIME contains video/ is recorded, but only the first audio/ track is kept;
     * tracks without a format are skipped.
     */
    public final void findVideoTracks(int[] tracks) {
        MediaFormat format;
        for (int track : tracks) {
            format = extractor.getTrackFormat(track);
            if (format == null) {
                continue;
            }
            String mime = format.getString(MediaFormat.KEY_MIME);
            if (!TextUtils.isEmpty(mime) && mime.toLowerCase().contains("video/")) {
                videoFormat = format;
                videoTrackIndices.add(track);
            } else if (audioFormat == null && !TextUtils.isEmpty(mime)
                    && mime.toLowerCase().contains("audio/")) {
                audioFormat = format;
                audioTrackIndex = track;
            }
        }
    }

    public final void startDecoder() {
        // The video MIME from the file replaces mimeType; an empty MIME sends info 2147482647 and
        // starts no decoder.
        String mime = MediaFormatUtils.getString(videoFormat, MediaFormat.KEY_MIME, null);
        if (TextUtils.isEmpty(mime)) {
            final String cause = "图传视频流编码格式不支持";
            Logger.info(cause);
            notifyInfo(2147482647, 0);
            return;
        }
        mimeType = mime;
        prepareVideo();
        // Video starts before the audio decoder is prepared; files without audio skip audio
        // entirely.
        player.start();
        if (audioFormat == null) {
            return;
        }
        prepareAudio();
        try {
            muxer.setMediaFormat(audioFormat).prepare().start();
        } catch (IOException e) {
            // A prepare failure is logged through the decoder's listener, which marks audio failed
            // for -10101.
            muxer.logError("audio decoder prepare failed", e, -10101);
        }
    }

    @Override
    public void setDataSourceUrl(String url) {
        // A null or empty URL is rejected here rather than at prepare time.
        if (TextUtils.isEmpty(url)) {
            throw new IllegalArgumentException("Invalid video path: " + url);
        }
        sourcePath = url;
    }

    @Override
    public void prepareAsync() throws IllegalStateException {
        if (TextUtils.isEmpty(sourcePath)) {
            throw new IllegalStateException("setRecHost first");
        }
        // Tracks are listed on io, createReadObservable runs on the main thread, and samples are
        // then emitted from io; observer callbacks are not moved back to the main thread.
        Observable.<int[]>create(this::emitMediaTracks)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(this::createReadObservable)
                .doFinally(this::closeExtractor)
                .subscribe(new Observer<SampleData>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        // Held so stop() can dispose the whole chain.
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(@NonNull SampleData write) {
                        // 1: video sample, 2: audio sample
                        if (write.sampleType == 1) {
                            // Samples with any other type are ignored.
                            player.feedData(write.data);
                        } else if (write.sampleType == 2) {
                            muxer.feedData(write.data);
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable throwable) {
                        Logger.error(throwable, "VtRec error");
                        // Disposes the chain, stops the decoders and MediaHub, then sends info
                        // 2147482647; doFinally still closes the extractor.
                        stop();
                        release();
                        notifyInfo(2147482647, 0);
                    }

                    @Override
                    public void onComplete() {
                        // Completion only happens once reading stops, and doFinally then runs as
                        // well.
                        release();
                    }
                });
    }

    @Override
    public void start() throws IllegalStateException {
        // Needs both config values to be nonzero and no decoder running; otherwise no decoder is
        // started.
        if (!isPlaying() && configWidth != 0 && configHeight != 0) {
            startDecoder();
        }
    }

    @Override
    public boolean isClosed() {
        // True only once closeExtractor has run.
        return finished;
    }

    @Override
    public void stop() throws IllegalStateException {
        // Clearing disposes the chain, which ends the read loop and triggers closeExtractor
        // through doFinally.
        disposables.clear();
    }

}
