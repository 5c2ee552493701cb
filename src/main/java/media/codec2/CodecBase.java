/*
 * Drives an Android MediaCodec through a fixed lifecycle, leaving subclasses to create the codec,
 * configure it and move data through its buffers. Calls must follow prepare, which sets the codec
 * type, creates the codec through configure and reaches PREPARED, then start, which starts the
 * codec and either runs an OutputLoop on an RxJava io thread in sync mode or lets codecCallback
 * drive it in async mode. pause and resume share lock and status with waitIfPaused to hold the
 * buffer loops, and stop ends either mode. Failures are reported through notifyError, which
 * releases the codec first, so later steps recheck codec for null.
 */
package media.codec2;

import android.media.MediaCodec;
import android.media.MediaFormat;
import android.os.Build;
import android.os.Bundle;

import androidx.annotation.CallSuper;
import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.codec.CodecDispatcher;
import app.codec.CodecThread;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;

import app.media2.AppLogger;
import recorder.listener.RecorderListener;

public abstract class CodecBase<T extends CodecBase<T, X>, X extends RecorderListener>
    implements CodecControl<T, X> {

  /**
   * Holds one of the CodecState constants; pause and notifyWaiters change it under lock, other
   * transitions write it directly.
   */
  @StateDef public int status = STATE_INITIALIZED;

  /**
   * Monitor for pausing: waitIfPaused blocks on it and notifyWaiters wakes every waiter.
   */
  public final Object lock = new Object();

  /**
   * Null until configure creates it and again after release, which is why callers recheck it after
   * any step that may have called notifyError.
   */
  public MediaCodec codec;

  public MediaFormat format;

  public int codecType;

  public String name;

  /**
   * True hands buffer work to codecCallback; false makes start run the polling OutputLoop.
   */
  public boolean async;

  /**
   * When true, listener calls go through CodecDispatcher instead of running on the codec's own
   * thread.
   */
  public boolean postToHandler;

  @Nullable
  public X listener;

  /**
   * The io-scheduler run of the worker; disposed before start replaces it and on stop.
   */
  public Disposable subscription;

  public StoppableRunnable worker;

  /**
   * Called with index -1 from the sync loop, where the subclass must get an input buffer itself,
   * or with a real index from the async callback; a true result stops further input in the sync
   * loop, while the async path ignores it.
   */
  public abstract boolean onInputAvailable(@NonNull MediaCodec mediaCodec,
                                           @IntRange(from = -1) int index) throws Exception;

  /**
   * A true result ends the sync loop; the async path ignores the result.
   */
  public abstract boolean onOutputAvailable(@NonNull MediaCodec mediaCodec,
                                            @IntRange(from = 0) int index,
                                            @NonNull MediaCodec.BufferInfo info) throws Exception;

  /**
   * A null result makes prepare return early without reaching PREPARED.
   */
  @Nullable
  public abstract MediaCodec createPlatformCodec(@NonNull MediaFormat format) throws IOException;

  public abstract void configureCodec(@NonNull MediaCodec codec, @NonNull MediaFormat format) throws Exception;

  public void onFormatChanged(@NonNull MediaFormat format) {

  }

  /**
   * Task for the CodecThread in configure; an IOException cannot leave the task, so it is reported
   * through notifyError with the create error code for this codec type.
   */
  private void initCodec() {
    try {
      this.codec = createPlatformCodec(format);
    } catch (IOException e) {
      notifyError("codec create error", e, codecType == TYPE_DECODER ? -10101 : -11000);
    }
  }

  /**
   * PAUSED counts as running, so the async output callback keeps handling buffers while paused and
   * format changes still reach the listener.
   */
  public boolean isRunning() {
    return getStatus() == STATE_RUNNING || getStatus() == STATE_PAUSED;
  }


  @Override
  public T setAsync(boolean async) {
    this.async = async;
    return self();
  }

  @Override
  public T setPostToHandler(boolean postToHandler) {
    this.postToHandler = postToHandler;
    return self();
  }

  @Override
  @CallSuper
  public T configure() throws IOException {
    if (format == null) return self();

    // Below API M in async mode the codec is created on a dedicated CodecThread, and awaitTask
    // blocks this thread until initCodec finishes, so codec is set or the error reported before
    // configure returns.
    if (async && Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
      CodecThread thread = new CodecThread(
          name + "-codec-" + (codecType == CodecControl.TYPE_DECODER ? "decoder" : "encoder"));
      thread.task = this::initCodec;
      thread.start();
      thread.awaitTask();
    } else {
      this.codec = createPlatformCodec(format);
    }

    return self();
  }

  /**
   * Releases first, so status is already RELEASED and codec null when the listener hears of the
   * error; the message gets a decoder- or encoder- prefix.
   */
  public void notifyError(@Nullable String msg, @Nullable Throwable t, int code) {
    final String type = codecType == TYPE_DECODER ? "decoder" : "encoder";
    release();
    if (postToHandler)
      CodecDispatcher.post(() -> CodecDispatcher.dispatchError(type + "-" + msg, t, code, listener));
    else CodecDispatcher.dispatchError(type + "-" + msg, t, code, listener);
  }

  public final void notifyWaiters() {
    synchronized (lock) {
      // Other states are left untouched, so calling this after release only wakes waiters.
      if (status == STATE_PAUSED) status = STATE_RUNNING;
      lock.notifyAll();
    }
  }

  @Override
  @CallSuper
  public T pause() {
    // Only flags the state; the loops block at their next waitIfPaused call, not at once.
    synchronized (lock) {
      status = STATE_PAUSED;
    }
    return self();
  }


  /**
   * Any notifyAll on lock ends the pause, including the one stop sends. Status returns to RUNNING
   * in notifyWaiters, under the lock.
   */
  public void waitIfPaused() throws InterruptedException {
    synchronized (lock) {
      while (status == STATE_PAUSED) {
        lock.wait();
      }
    }
  }


  public void postCallback(@NonNull Runnable r) {
    if (postToHandler) CodecDispatcher.postToListener(r, listener);
    else r.run();
  }

  @Override
  @CallSuper
  public T prepare() {
    // Set first because every error code chosen below depends on it.
    codecType = getCodecType();
    boolean fallback = false;
    // If this throws, the mime in format is overwritten for good before the retry. Below API M in
    // async mode initCodec reports IOException itself, so that path never retries.
    try {
      configure();
    } catch (Exception ignore) {
      fallback = true;
    }
    // retry once with the AVC mime type
    if (fallback) {
      format.setString(MediaFormat.KEY_MIME, "video/avc");
      try {
        configure();
      } catch (Exception e) {
        notifyError("codec create error", e, codecType == TYPE_DECODER ? -10101 : -11000);
      }
    }
    // codec is null when format was null, when createPlatformCodec returned null, or when
    // notifyError released it.
    if (codec == null) return self();

    if (async) {
      // setCallback with a Handler needs API M, so newer levels get a dedicated CodecThread; in
      // both branches the callback is installed before configureCodec runs.
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
        CodecThread thread = new CodecThread(
            name + "-codec-" + (codecType == CodecControl.TYPE_DECODER ? "decoder" : "encoder"));
        thread.start();
        codec.setCallback(codecCallback, thread.getHandler());
      } else {
        codec.setCallback(codecCallback);
      }
    }
    try {
      configureCodec(codec, format);
    } catch (Exception e) {
      notifyError("codec config error", e, codecType == TYPE_DECODER ? -10101 : -11000);
    }
    // A configureCodec failure released the codec, so status stays RELEASED instead of becoming
    // PREPARED.
    if (codec == null) return self();
    status = STATE_PREPARED;
    return self();
  }

  @Override
  @CallSuper
  public T resume() {
    notifyWaiters();
    return self();
  }

  @Override
  public T setListener(X listener) {
    this.listener = listener;
    return self();
  }

  @Override
  public T setName(String name) {
    this.name = name;
    return self();
  }

  @Override
  public T setParameters(Bundle params) {
    // Parameters given before the codec exists are dropped.
    if (codec != null)
      codec.setParameters(params);
    return self();
  }

  @Override
  public int getStatus() {
    return status;
  }

  @CallSuper
  public void release() {
    AppLogger.debug("release codec------------");
    // Set before freeing the codec, so async callbacks that fail afterwards see RELEASED and stay
    // silent.
    status = STATE_RELEASED;
    if (codec != null) {
      codec.release();
      codec = null;
    }
  }

  /**
   * Sync-mode worker on one thread: feeds input until the subclass reports input done and drains
   * output until it reports output done or stop sets released.
   */
  public class OutputLoop extends StoppableRunnable {
    public final MediaCodec.BufferInfo bufferInfo;

    public OutputLoop() {
      bufferInfo = new MediaCodec.BufferInfo();
    }

    public boolean inputDone;

    public boolean outputDone;

    public boolean firstFrameNotified;

    @Override
    public void run() {
      if (codec == null) return;
      // Runs only straight after start; any other status, such as RELEASED after an error, makes
      // it return without touching the codec.
      if (status != STATE_STARTED) return;
      status = STATE_RUNNING;
      try {
        while (!outputDone && !released) {
          waitIfPaused();
          if (!inputDone) {
            inputDone = onInputAvailable(codec, -1);
          }
          // Waits at most 1000 microseconds, so pause and released are rechecked about every
          // millisecond; negative results other than a format change are skipped.
          int outBufIdx = codec.dequeueOutputBuffer(bufferInfo, 1000L);

          // output format changed
          if (outBufIdx == MediaCodec.INFO_OUTPUT_FORMAT_CHANGED) {
            MediaFormat format = codec.getOutputFormat();
            onFormatChanged(format);
            if (listener != null && isRunning())
              postCallback(() -> notifyFormat(format));
          }
          if (outBufIdx >= 0) {
            outputDone = onOutputAvailable(codec, outBufIdx, bufferInfo);
            // notify first frame success
            if (!firstFrameNotified) {
              firstFrameNotified = true;
              if (listener != null && !released) postCallback(this::notifyFirstFrame);
            }
            // notify event
            if (listener != null && !released) {
              // Copied now because bufferInfo is refilled by the next dequeue while the posted
              // callback may run later on another thread.
              final long pts = bufferInfo.presentationTimeUs;
              final int flags = bufferInfo.flags;
              postCallback(() -> notifyFrame(pts, flags));
            }
          }
        }
        // Normal exit and interruption both release the codec and then report onStop.
        release();
        if (listener != null) {
          postCallback(this::notifyEnd);
        }
      } catch (InterruptedException ignored) {
        release();
        if (listener != null) {
          postCallback(this::notifyEnd);
        }
      } catch (Exception e) {
        // An exception after stop set released counts as part of shutting down and is not
        // reported.
        if (released) return;
        notifyError("error on codec sync running", e, codecType == TYPE_DECODER ? -10102 : -11002);
        outputDone = true;
        released = true;
      }
    }

    private void notifyFormat(MediaFormat format) {
      listener.onFormatChanged(format);
    }

    private void notifyFirstFrame() {
      listener.onStart();
    }

    private void notifyFrame(long presentationTimeUs, int flags) {
      listener.onProgress(presentationTimeUs, flags);
    }

    private void notifyEnd() {
      listener.onStop();
    }

  }

  public final MediaCodec.Callback codecCallback = new MediaCodec.Callback() {

    // Separate from OutputLoop's flag, so each mode reports onStart once.
    public boolean firstFrameNotified;

    @Override
    public void onInputBufferAvailable(@NonNull MediaCodec mediaCodec, int index) {
      try {
        // Blocks the callback thread while paused, so input waits until resume or stop wakes it.
        waitIfPaused();
        if (isRunning())
          onInputAvailable(mediaCodec, index);
      } catch (Exception e) {
        if (status == STATE_RELEASED) return;
        notifyError("error on codec async input running", e, codecType == TYPE_DECODER ? -10102 : -11002);
      }
    }

    @Override
    public void onOutputBufferAvailable(@NonNull MediaCodec mediaCodec, int index, @NonNull MediaCodec.BufferInfo bufferInfo) {
      try {
        if (isRunning()) {
          onOutputAvailable(mediaCodec, index, bufferInfo);
          if (listener != null) {
            // notify first frame success
            if (!firstFrameNotified) {
              firstFrameNotified = true;
              postCallback(this::notifyFirstFrame);
            }
            //  notify event
            postCallback(() -> notifyFrame(bufferInfo));
          }
        }
      } catch (Exception e) {
        if (status == STATE_RELEASED) return;
        notifyError("error on codec async output running", e, codecType == TYPE_DECODER ? -10102 : -11002);
      }
    }

    @Override
    public void onError(@NonNull MediaCodec mediaCodec, @NonNull MediaCodec.CodecException e) {
      // Errors arriving after release are dropped.
      if (status == STATE_RELEASED) return;
      notifyError("error on codec async running", e, codecType == TYPE_DECODER ? -10102 : -11002);
    }

    @Override
    public void onOutputFormatChanged(@NonNull MediaCodec mediaCodec, @NonNull final MediaFormat mediaFormat) {
      onFormatChanged(mediaFormat);
      if (listener != null && isRunning())
        postCallback(() -> notifyFormat(mediaFormat));
    }

    private void notifyFormat(MediaFormat format) {
      listener.onFormatChanged(format);
    }

    private void notifyFirstFrame() {
      listener.onStart();
    }

    private void notifyFrame(MediaCodec.BufferInfo bufferInfo) {
      listener.onProgress(bufferInfo.presentationTimeUs, bufferInfo.flags);
    }
  };

  @Override
  @CallSuper
  public T start() {
    // Only a PREPARED codec can start; from any other status the call logs and returns.
    if (status != STATE_PREPARED) {
      AppLogger.info("prepare first");
      return self();
    }

    if (codec == null) return self();
    try {
      codec.start();
    } catch (Exception e) {
      notifyError("codec start error", e, codecType == TYPE_DECODER ? -10102 : -11001);
    }
    // A failed codec.start went through notifyError, which released the codec.
    if (codec == null) return self();
    status = STATE_STARTED;

    if (!async) {
      worker = new OutputLoop();
      // An earlier worker subscription is disposed before the new loop is scheduled on the io
      // scheduler.
      if (subscription != null) subscription.dispose();
      subscription = Observable.just(worker)
          .doOnNext(Runnable::run)
          .subscribeOn(Schedulers.io())
          .subscribe();
    } else {
      // Async mode goes straight to RUNNING; STARTED matters only to OutputLoop, which requires it
      // before running.
      status = STATE_RUNNING;
    }
    return self();
  }

  @Override
  @CallSuper
  public T stop() {
    // Sync mode wakes a paused worker and sets its released flag, so the loop exits and releases
    // the codec itself; async mode wakes blocked callbacks and releases here.
    if (!async) {
      if (worker != null) {
        notifyWaiters();
        worker.signalRelease();
      }
      if (subscription != null) subscription.dispose();
    } else {
      notifyWaiters();
      release();
    }
    return self();
  }

  /**
   * Before prepare runs codecType is still 0, which equals TYPE_DECODER.
   */
  public static int getCodecTypeOf(CodecBase codec) {
    return codec.codecType;
  }

}
