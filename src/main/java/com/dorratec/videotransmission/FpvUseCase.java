/*
 * Keeps one video transmission view and mirrors its state into LiveData fields that screens
 * observe: transmission state, save (recording) state, scale, resolution, video size, events and
 * recording progress. openWithListener creates the view only when none exists and installs a
 * callback that updates these fields first and then forwards to an optional listener. Transmission
 * state moves CLOSE → PREPARE_OPEN → OPEN → PREPARE_CLOSE → CLOSE, and every CLOSE stops recording
 * through onTransmissionClosed. Recording runs on the MediaHub singleton, and setSaveState gates
 * which save-state moves are accepted. The lifecycle callbacks pause, resume and destroy the view
 * and recorder together, and the later region adds alternate names that delegate to the methods
 * above.
 */
package com.dorratec.videotransmission;

import android.graphics.RectF;
import android.util.Size;
import android.view.ViewGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.arch.core.util.Function;
import androidx.core.util.Pair;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import android.graphics.Bitmap;

import com.dorratec.videotransmission.param.VideoSize;
import com.zy.gpunodeslib.ZYFramebuffer;
import scope.ScopeProcessor;

import com.dorratec.exfilter.FilterManager;
import com.dorratec.exfilter.module.ImageReaderType;
import com.dorratec.videotransmission.param.FpvEvent;
import com.dorratec.videotransmission.param.IntPair;
import com.dorratec.videotransmission.param.PictureScaleState;
import com.dorratec.videotransmission.param.SaveFpvState;
import com.dorratec.videotransmission.param.VideoTransmissionState;
import com.dorratec.vt.videotransmissioninterface.VideoProtocol;
import com.dorratec.zymediacodec.codecbase.mediarecod.VideoEncoderInputType;
import com.dorratec.zymediacodec.codecbase.mediarecod.VideoEncoderRateType;

import java.io.FileDescriptor;
import java.util.Objects;

import annotation.Exposed;
import vt.PlayParams;
import app.common.Logger;
import app.hub.MediaHub;
import app.recording.OutputCallback;
import scope.ScopeRenderer;
import app.video.ValueCallback2;
import app.video.VideoTransmissionView;
import app.camera.widget.VtManager;

/**
 * Registered as a lifecycle observer so onResume, onPause and onDestroy reach the view and the
 * recorder; most methods do nothing while no view exists.
 */
public class FpvUseCase implements DefaultLifecycleObserver
{

    /**
     * Null means idle; only createTransmitter sets it and only releaseTransmitter clears it.
     */
    public VideoTransmissionView transmitter;
    /**
     * Starts at CLOSE; getTransmissionState uses requireNonNull, so this must never hold null.
     */
    public MutableLiveData<VideoTransmissionState> transmissionState = new MutableLiveData<>(VideoTransmissionState.VT_STATE_CLOSE);
    /**
     * Starts at CLOSE; setSaveState is the guarded way to change it.
     */
    public MutableLiveData<SaveFpvState> saveState = new MutableLiveData<>(SaveFpvState.SAVE_FPV_STATE_CLOSE);
    /**
     * setScale only pushes a value to the view when it differs from this one.
     */
    public MutableLiveData<VideoTransmissionScale> scale = new MutableLiveData<>(VideoTransmissionScale.SCALE_EXPAND);
    /**
     * Holds 1920x1080 until the open callback reports the view's real size.
     */
    public MutableLiveData<IntPair> resolution = new MutableLiveData<>(new IntPair(1920, 1080));
    /**
     * No initial value, so observers see null until the first onVideoSizeChanged.
     */
    public MutableLiveData<Size> videoSize = new MutableLiveData<>();
    public MutableLiveData<FpvEvent> event = new MutableLiveData<>();
    /**
     * Filled with postValue from the recorder's progress callback.
     */
    public MutableLiveData<Long> recordDuration = new MutableLiveData<>();

    public final boolean isIdle()
    {
        // Idle only means no view exists; a view that is not active still counts as not idle.
        return transmitter == null;
    }

    public final void createTransmitter(ViewGroup parent)
    {
        // Any previous view is released first, so at most one view is held.
        releaseTransmitter();
        transmitter = new VideoTransmissionView(parent, null, new FilterManager(parent.getContext()));
        transmitter.setPlayer(new VtManager());
        transmitter.setZoom(Integer.MAX_VALUE);
    }

    public void open(ViewGroup parent, @Exposed PlayParams scaleState,
                     Function<Pair<ValueCallback2<Boolean>, ValueCallback2<Throwable>>, java.lang.Void> onOpenStateChange,
                     Function<Pair<ValueCallback2<Boolean>, ValueCallback2<Throwable>>, java.lang.Void> onCloseStateChange)
    {
        openWithListener(parent, scaleState, onOpenStateChange, onCloseStateChange, null, false);
    }

    public void openWithListener(ViewGroup parent, @Exposed PlayParams scaleState,
                                 Function<Pair<ValueCallback2<Boolean>, ValueCallback2<Throwable>>, java.lang.Void> onOpenStateChange,
                                 Function<Pair<ValueCallback2<Boolean>, ValueCallback2<Throwable>>, java.lang.Void> onCloseStateChange,
                                 VideoTransmissionController.VideoTransmissionCallback listener, boolean useStartCmd9)
    {
        // Stored before the idle check, so start9 and reconnect reuse these params even when the
        // view already existed.
        lastParams = scaleState;
        // The callback and listener are installed only when the view is created; while a view
        // exists, the functions and listener passed on later calls are never used.
        if (isIdle())
        {
            createTransmitter(parent);
            // Each callback method updates this object's LiveData first and then forwards to the
            // listener when it is not null.
            transmitter.setListener(new VideoTransmissionController.VideoTransmissionCallback()
            {
                @Override
                public void timeout()
                {
                    event.setValue(FpvEvent.TIMEOUT);
                    if (listener != null)
                    {
                        listener.timeout();
                    }
                }

                @Override
                public void open()
                {
                    // setResolution ignores a size equal to the current one, so observers see no
                    // repeat.
                    int width = transmitter.getVideoWidth();
                    int height = transmitter.getVideoHeight();
                    IntPair resolution = new IntPair(width, height);
                    setResolution(resolution);

                    setTransmissionState(VideoTransmissionState.VT_STATE_OPEN);
                    event.setValue(FpvEvent.OPEN);

                    if (listener != null)
                    {
                        listener.open();
                    }
                }

                @Override
                public void close()
                {
                    // Going through setTransmissionState means this close also runs
                    // onTransmissionClosed and stops recording.
                    setTransmissionState(VideoTransmissionState.VT_STATE_CLOSE);
                    if (listener != null)
                    {
                        listener.close();
                    }
                }

                @Override
                public void onVideoSizeChanged(int width, int height)
                {
                    updateVideoSize(new Size(width, height));
                }

                @Override
                public void openAsync(@Nullable ValueCallback2<Boolean> isSuccess, @Nullable ValueCallback2<Throwable> throwable)
                {
                    // Called without a null check, so onOpenStateChange (and onCloseStateChange
                    // below) must be non-null.
                    onOpenStateChange.apply(new Pair<>(isSuccess, throwable));
                    if (listener != null)
                    {
                        listener.openAsync(isSuccess, throwable);
                    }
                }

                @Override
                public void closeAsync(@Nullable ValueCallback2<Boolean> isSuccess, @Nullable ValueCallback2<Throwable> throwable)
                {
                    onCloseStateChange.apply(new Pair<>(isSuccess, throwable));
                    if (listener != null)
                    {
                        listener.closeAsync(isSuccess, throwable);
                    }
                }

                @Override
                public void onConnecting()
                {
                    event.setValue(FpvEvent.LOADING);
                    if (listener != null)
                    {
                        listener.onConnecting();
                    }
                }

                @Override
                public void onRunError(int code, int extra)
                {
                    event.setValue(FpvEvent.RUN_ERR);
                    if (listener != null)
                    {
                        listener.onRunError(code, extra);
                    }
                }

                @Override
                public void onConnectError(int code, int extra)
                {
                    event.setValue(FpvEvent.OPEN_ERR);
                    if (listener != null)
                    {
                        listener.onConnectError(code, extra);
                    }
                }
            });
        }

        // Only an inactive view is opened, so a repeat call never reopens a running stream; new
        // params then sit in lastParams without being applied.
        if (!transmitter.isActive())
        {
            transmitter.openInternal(scaleState, useStartCmd9);
        }

    }

    // Shrinks or grows the old rect around its centre by the ratio of the two scale codes
    // and writes the result into the new state's rect.
    public PictureScaleState scaleRect(PictureScaleState oldState, PictureScaleState newState)
    {
        // Example: codes 1 and 2 give ratio 0.5; an old rect of (0, 0, 100, 50) becomes (25, 12.5,
        // 75, 37.5).
        float ratio = oldState.getScale().getCode() / (float) newState.getScale().getCode();

        RectF old = oldState.getRect();
        RectF rectF = newState.getRect();

        float width = old.right - old.left;
        float height = old.bottom - old.top;

        // Moving each edge in by half the removed size keeps the centre: x centre stays at 50,
        // since (25 + 75) / 2 = 50.
        rectF.left = old.left + width * (1 - ratio) / 2;
        rectF.top = old.top + height * (1 - ratio) / 2;

        rectF.right = rectF.left + width * ratio;
        rectF.bottom = rectF.top + height * ratio;

        // newState's rect is changed in place and newState is returned; oldState is left
        // untouched.
        return newState;

    }

    /**
     * Params reach the view only while it is active; otherwise they are dropped here.
     */
    public void setConfig(PlayParams state)
    {
        if (transmitter != null)
        {
            if (transmitter.isActive())
            {
                transmitter.restart(state);
            }
        }

    }

    /**
     * Without a view the renderer is not kept, so it must be set again after the view is created.
     */
    public void setFrameListener(ScopeRenderer scopeRenderer)
    {
        if (transmitter != null)
        {
            transmitter.setFrameListener(scopeRenderer);
        }

    }

    public void requestSaveOpen()
    {
        // Refused while recording is already OPEN; the recorder itself is started by startSave.
        setSaveState(SaveFpvState.SAVE_FPV_STATE_PREPARE_OPEN, true);
    }

    public void requestSaveClose()
    {
        setSaveState(SaveFpvState.SAVE_FPV_STATE_PREPARE_CLOSE, true);
    }

    public void startSaveToFile(@NonNull FileDescriptor fd, @NonNull VideoProtocol videoProtocol)
    {
        startSave(null, fd, videoProtocol);
    }

    public void startSaveToPath(@NonNull String path, @NonNull VideoProtocol videoProtocol)
    {
        startSave(path, null, videoProtocol);
    }

    /**
     * Exactly one of path and fd is expected to be non-null, as the two callers pass.
     */
    public final void startSave(@Nullable String path, @Nullable FileDescriptor fd, @NonNull VideoProtocol videoProtocol)
    {
        Logger.debug("startSaveFpv");
        // Codec selector: 0 for H.264, 1 for any other protocol
        MediaHub.Companion.getInstance().setOutputCallback(new OutputCallback()
        {
            @Override
            public void onFailure(@Nullable String path, @Nullable Throwable throwable, int code)
            {
                Logger.error("onRecordFailure");
                if (throwable != null)
                {
                    throwable.printStackTrace();
                }
                // The recorder callbacks use postValue (sync false), which LiveData allows from
                // any thread.
                setSaveState(SaveFpvState.SAVE_FPV_STATE_CLOSE, false);
            }

            @Override
            public void onOutputPath(String path)
            {
                Logger.debug("onRecordCompleted");
                setSaveState(SaveFpvState.SAVE_FPV_STATE_CLOSE, false);
            }

            @Override
            public void onProgress(long duration)
            {
                recordDuration.postValue(duration);

            }
        }).setVideoEnabled(true).setAudioEnabled(false).setAsync(true).setRateType(VideoEncoderRateType.FIXED_TYPE).setVideoCodec(videoProtocol == VideoProtocol.H264 ? 0 : 1).setInputType(VideoEncoderInputType.RAW_DATA).setOutputPath(path).setOutputFd(fd).prepare().start();
        // This move to OPEN is accepted only from PREPARE_OPEN, so startSave without
        // requestSaveOpen records while the state stays unchanged.
        setSaveState(SaveFpvState.SAVE_FPV_STATE_OPEN, true);
    }

    public void stopSave()
    {
        Logger.debug("stopSaveFpv");
        // The save state is not changed here; it reaches CLOSE through the output callback's
        // onOutputPath or onFailure.
        MediaHub.Companion.getInstance().stop();
    }

    public void capture(ImageReaderType type)
    {
        if (transmitter == null) return;
        // Scopes are started only on a running view; otherwise the call is silently ignored.
        if (!transmitter.isRunning()) return;
        transmitter.startImageReader(type, 4);
    }

    public void stopTransmission()
    {
        if (transmitter != null)
        {
            // Only mutes the view; transmission state and the view itself stay as they are.
            transmitter.mute();
        }
    }

    public void start9()
    {
        if (transmitter != null)
        {
            // Opens with the start9 flag without checking isActive, and passes lastParams as
            // stored, which is null if no open has happened.
            transmitter.openInternal(lastParams, true);
        }

    }

    public void setScale(VideoTransmissionScale scale)
    {
        // The LiveData is updated even without a view, and createTransmitter does not apply it to
        // a new view.
        if (this.getScale() != scale)
        {
            if (transmitter != null)
            {
                transmitter.setScale(scale);
            }
            this.scale.setValue(scale);
        }
    }

    public void setSize(Size size)
    {
        if (transmitter != null)
        {
            transmitter.onSizeChanged(size);
        }
    }

    /**
     * Overrides must call super, or a CLOSE would no longer stop recording.
     */
    @CallSuper
    public void onTransmissionClosed()
    {
        stopSave();
    }

    public void prepareOpen()
    {
        // Ignored from any state other than CLOSE.
        if (getTransmissionState() == VideoTransmissionState.VT_STATE_CLOSE)
        {
            setTransmissionState(VideoTransmissionState.VT_STATE_PREPARE_OPEN);
        }
    }

    public void prepareClose()
    {
        // From CLOSE or PREPARE_CLOSE this does nothing.
        if (getTransmissionState() == VideoTransmissionState.VT_STATE_PREPARE_OPEN || getTransmissionState() == VideoTransmissionState.VT_STATE_OPEN)
        {
            setTransmissionState(VideoTransmissionState.VT_STATE_PREPARE_CLOSE);
        }
    }

    public final void releaseTransmitter()
    {
        if (transmitter != null)
        {
            transmitter.release();
            // Clearing the field makes isIdle true; transmission state is not touched.
            transmitter = null;
        }
    }

    @Override
    public void onResume(@NonNull LifecycleOwner owner)
    {
        Logger.debug("图传 onResume");
        if (transmitter != null)
        {
            // Resume order is view then recorder, the reverse of onPause.
            transmitter.resume();
            MediaHub.Companion.getInstance().resume();
        }
    }

    @Override
    public void onPause(@NonNull LifecycleOwner owner)
    {
        Logger.debug("图传 onPause");
        if (transmitter != null)
        {
            MediaHub.Companion.getInstance().pause();
            transmitter.pause();
        }
    }


    @Override
    public void onDestroy(@NonNull LifecycleOwner owner)
    {
        Logger.debug("图传 onDestroy");
        // Mute, then stop the recorder, then release the view, so nothing records from a released
        // view.
        stopTransmission();
        stopSave();
        releaseTransmitter();
    }

    public VideoTransmissionView getTransmitter()
    {
        return transmitter;
    }

    @NonNull
    public SaveFpvState getSaveState()
    {
        // Throws NullPointerException if the save LiveData was ever set to null.
        return Objects.requireNonNull(this.getSaveStateLiveData().getValue());
    }

    // Applies the new save state only when the transition from the current one is allowed.
    public void setSaveState(SaveFpvState state, boolean sync)
    {

        SaveFpvState old = this.getSaveState();
        // Repeating the current state is ignored so observers are not notified twice.
        if (old == state) return;

        // Refused moves: PREPARE_OPEN from OPEN, OPEN from anything but PREPARE_OPEN,
        // PREPARE_CLOSE from either close state, low-memory close from CLOSE, CLOSE from
        // low-memory close. So the recorder's CLOSE after a low-memory stop leaves the low-memory
        // state in place.
        switch (state)
        {
            case SAVE_FPV_STATE_PREPARE_OPEN:
                if (old == SaveFpvState.SAVE_FPV_STATE_OPEN)
                {
                    return;
                }
                break;
            case SAVE_FPV_STATE_OPEN:
                if (old != SaveFpvState.SAVE_FPV_STATE_PREPARE_OPEN)
                {
                    return;
                }
                break;
            case SAVE_FPV_STATE_PREPARE_CLOSE:
                if (old == SaveFpvState.SAVE_FPV_STATE_CLOSE ||
                        old == SaveFpvState.SAVE_FPV_STATE_CLOSE_CASE_LOW_MEMORY)
                {
                    return;
                }
                break;
            case SAVE_FPV_STATE_CLOSE_CASE_LOW_MEMORY:
                if (old == SaveFpvState.SAVE_FPV_STATE_CLOSE)
                {
                    return;
                }
                break;
            case SAVE_FPV_STATE_CLOSE:
                if (old == SaveFpvState.SAVE_FPV_STATE_CLOSE_CASE_LOW_MEMORY)
                {
                    return;
                }
                break;
        }
        // setValue updates at once and needs the main thread; postValue works from any thread, but
        // getSaveState keeps returning the old value until the main thread delivers it.
        if (sync)
        {
            this.saveState.setValue(state);
        } else
        {
            this.saveState.postValue(state);
        }
    }

    public boolean isOpen()
    {
        return this.getTransmissionState() == VideoTransmissionState.VT_STATE_OPEN;
    }

    public void setTransmissionState(VideoTransmissionState state)
    {
        // No transition check here, unlike setSaveState; setting CLOSE runs onTransmissionClosed
        // even when the state was already CLOSE.
        this.transmissionState.setValue(state);
        if (state == VideoTransmissionState.VT_STATE_CLOSE)
        {
            this.onTransmissionClosed();
        }

    }

    @NonNull
    public VideoTransmissionScale getScale()
    {
        return Objects.requireNonNull(this.getScaleLiveData().getValue());
    }

    @NonNull
    public VideoTransmissionState getTransmissionState()
    {
        return Objects.requireNonNull(this.getTransmissionStateLiveData().getValue());
    }

    public LiveData<Long> getRecordDurationLiveData()
    {
        return recordDuration;
    }

    public LiveData<VideoTransmissionState> getTransmissionStateLiveData()
    {
        return this.transmissionState;
    }

    public LiveData<SaveFpvState> getSaveStateLiveData()
    {
        return this.saveState;
    }

    public void setResolution(IntPair resolution)
    {
        // Compared with equals, so a new IntPair with the same numbers triggers no update.
        if (!this.getResolution().equals(resolution))
        {
            this.resolution.setValue(resolution);
        }

    }

    public LiveData<VideoTransmissionScale> getScaleLiveData()
    {
        return scale;
    }

    @NonNull
    public IntPair getResolution()
    {
        return Objects.requireNonNull(this.getResolutionLiveData().getValue());
    }

    public LiveData<IntPair> getResolutionLiveData()
    {
        return resolution;
    }

    public void updateVideoSize(Size size)
    {

        // Objects.equals also handles the null held before the first size arrives.
        if (!Objects.equals(size, this.videoSize.getValue()))
        {
            this.videoSize.setValue(size);
        }
    }

    public LiveData<Size> getVideoSizeLiveData()
    {
        return videoSize;
    }

    public LiveData<FpvEvent> getEventLiveData()
    {
        return event;
    }

    // region The camera screen's names for the members above

    /** The stream parameters of the last open, which reconnect() opens again. */
    @Nullable
    public PlayParams lastParams;

    /** Called when the stream has stopped (stopStream); the camera screen releases its aids here. */
    public void onStop()
    {
    }

    public void release()
    {
        // Same as releaseTransmitter; the lifecycle observer is not removed.
        releaseTransmitter();
    }

    /**
     * This and the next three methods return the same transmission-state LiveData.
     */
    public LiveData<VideoTransmissionState> getState()
    {
        return getTransmissionStateLiveData();
    }

    public LiveData<VideoTransmissionState> getStateData()
    {
        return getTransmissionStateLiveData();
    }

    public LiveData<VideoTransmissionState> getStateLiveData()
    {
        return getTransmissionStateLiveData();
    }

    public LiveData<VideoTransmissionState> videoTransmissionState()
    {
        return getTransmissionStateLiveData();
    }

    public LiveData<SaveFpvState> saveFpvState()
    {
        return getSaveStateLiveData();
    }

    public LiveData<SaveFpvState> getSaveFpvState()
    {
        return getSaveStateLiveData();
    }

    public LiveData<FpvEvent> fpvEvents()
    {
        return getEventLiveData();
    }

    /** The recording's progress as the recorder reports it. */
    public LiveData<Long> getStorageLiveData()
    {
        return getRecordDurationLiveData();
    }

    public LiveData<VideoSize> getVideoSizeData()
    {
        // Each call builds a new mapped LiveData, and a null size maps to null.
        return Transformations.map(videoSize, size -> size == null ? null : new VideoSize(size.getWidth(), size.getHeight()));
    }

    /** The user asks for the transmission: the view opens it on PREPARE_OPEN. */
    public void open()
    {
        // Only changes state; the view is neither created nor opened here.
        prepareOpen();
    }

    /** The user closes the transmission: the view stops it on PREPARE_CLOSE. */
    public void close()
    {
        prepareClose();
    }

    public void openFpv(ViewGroup parent, PlayParams params,
                        Function<Pair<ValueCallback2<Boolean>, ValueCallback2<Throwable>>, java.lang.Void> onOpenStateChange,
                        Function<Pair<ValueCallback2<Boolean>, ValueCallback2<Throwable>>, java.lang.Void> onCloseStateChange,
                        VideoTransmissionController.VideoTransmissionCallback listener, boolean useStartCmd9)
    {
        openWithListener(parent, params, onOpenStateChange, onCloseStateChange, listener, useStartCmd9);
    }

    /** Opens the running transmission again with new stream parameters (e.g. another codec). */
    public void openStream(PlayParams params)
    {
        // lastParams is updated even when setConfig does nothing, so a later reconnect uses these
        // params.
        lastParams = params;
        setConfig(params);
    }

    /** Opens the last stream again after it closed, when a transmitter is still there. */
    public void reconnect()
    {
        // Does nothing without a view, without stored params, or while the view is active.
        if (transmitter != null && lastParams != null && !transmitter.isActive())
        {
            transmitter.open3(lastParams);
        }
    }

    /** PREPARE_CLOSE: the transmitter closes its stream, which ends in CLOSE. */
    public void prepareStop()
    {
        // Without an active view, CLOSE is set at once, which also stops recording through
        // onTransmissionClosed.
        if (transmitter != null && transmitter.isActive())
        {
            transmitter.close2();
        } else
        {
            setTransmissionState(VideoTransmissionState.VT_STATE_CLOSE);
        }
    }

    /** CLOSE: the scopes stop and the stream's stop is announced. */
    public void stopStream()
    {
        // Mutes first, then calls the onStop hook.
        stopTransmission();
        onStop();
    }

    /** The stream's link is gone (Wi-Fi or USB): the transmission is closed. */
    public void disconnect()
    {
        // The guard stops a repeated CLOSE from running onTransmissionClosed again.
        if (getTransmissionState() != VideoTransmissionState.VT_STATE_CLOSE)
        {
            setTransmissionState(VideoTransmissionState.VT_STATE_CLOSE);
        }
    }

    public void stopPreview()
    {
        stopTransmission();
    }

    public void startSaveFpv()
    {
        // Only requests PREPARE_OPEN; startSaveToFile or startSaveToPath begin the recording.
        requestSaveOpen();
    }

    public void stopSaveFpv()
    {
        requestSaveClose();
    }

    public void stopSaving()
    {
        // Same as stopSave; the save state changes only through the recorder callbacks.
        stopSave();
    }

    public void setSaveFpvState(SaveFpvState state, boolean sync)
    {
        setSaveState(state, sync);
    }

    public void saveToDescriptor(@NonNull FileDescriptor fd, @NonNull VideoProtocol videoProtocol)
    {
        startSaveToFile(fd, videoProtocol);
    }

    public void saveToPath(@NonNull String path, @NonNull VideoProtocol videoProtocol)
    {
        startSaveToPath(path, videoProtocol);
    }

    /** Starts the scope (histogram, waveform, vector scope) of the given type. */
    public void setImageReaderType(ImageReaderType type)
    {
        // Same preconditions as capture: needs a view that is running.
        capture(type);
    }

    /** Hands the scopes' images and frames of the running stream to the given processor. */
    public void addFrameListener(ScopeProcessor processor)
    {
        // Adapts each scope output to the processor; the vector callback maps to
        // onVectorScopeBitmap. Without a view nothing is installed.
        setFrameListener(new ScopeRenderer()
        {
            @Override
            public void onHistogramBitmap(Bitmap bitmap)
            {
                processor.onHistogramBitmap(bitmap);
            }

            @Override
            public void onRgbHistogramBitmap(Bitmap bitmap)
            {
                processor.onRgbHistogramBitmap(bitmap);
            }

            @Override
            public void onOscilloscopeBitmap(Bitmap bitmap)
            {
                processor.onOscilloscopeBitmap(bitmap);
            }

            @Override
            public void onRgbOscilloscopeBitmap(Bitmap bitmap)
            {
                processor.onRgbOscilloscopeBitmap(bitmap);
            }

            @Override
            public void onVectorBitmap(Bitmap bitmap)
            {
                processor.onVectorScopeBitmap(bitmap);
            }

            @Override
            public void onFramebuffer(ZYFramebuffer framebuffer)
            {
                processor.onFramebuffer(framebuffer);
            }
        });
    }

    /** The current picture of the transmission, for the tracker. */
    public VtfManager getVtfManager()
    {
        // A new wrapper on every call, around the current view, which is null while idle.
        return new VtfManager(transmitter);
    }
    // endregion
}
