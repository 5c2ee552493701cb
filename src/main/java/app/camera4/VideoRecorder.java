/*
 * Drives video recording on top of a camera session. It reads shared camera state through the
 * handler's getters, and it reacts to size, control and free-space changes through listeners that
 * setAllListeners adds or removes together. prepareRecord checks preview and free space, narrows
 * the auto-exposure frame-rate range to the recording fps and builds a RecordConfig. startRecord
 * and stopRecord each act only when the record status reports the matching prepare state, and
 * stopRecord restores the saved range. MediaRecorder info and error callbacks lead back into
 * cancelRecord.
 */
package app.camera4;

import android.graphics.SurfaceTexture;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.params.StreamConfigurationMap;
import android.media.MediaRecorder;
import android.os.Handler;
import android.os.Looper;
import android.util.Range;
import android.util.Size;

import parameter.Parameter;

import app.camera4.state.ExposureController;
import app.camera4.state.FocusController;
import app.camera4.state.FlashController;
import app.camera4.state.CameraState;
import app.camera4.state.FrameSurface;
import app.camera4.state.FrameCounter;
import app.camera4.state.RecordController;
import app.camera4.state.PreviewParams;
import app.camera4.state.ZoomState;
import app.camera4.state.StabilizerController;

import app.camera4.base.CameraController;
import app.camera4.config.RecordConfig;
import app.camera4.handler.CameraHandler;
import debug.DebugLog;

import media.Logger;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class VideoRecorder extends CameraController {
    /**
     * Auto-exposure fps range saved by prepareRecord before it replaces it. stopRecord puts it
     * back, and it stays null until the first prepare gets that far.
     */
    public Range<Integer> originalFpsRange;

    public VideoRecorder(CameraPreview cameraPreview, CameraHandler cameraHandler) {
        super(cameraHandler, cameraPreview);
    }



    /**
     * Runs one second after a max-file-size restart to re-enable the record and flash controls.
     */
    private void restoreFlags() {
        getRecordStatus().setEnabled(true);
        getFlashController().setEnabled(true);
    }

    private void onInfo(MediaRecorder mr, int what, int extra) {

        Logger.log(" onInfo what=", what);
        // Other info codes are only logged. When the file limit is hit mid-recording, the controls
        // are disabled, the recording is cancelled and a new one is prepared. The delayed restore
        // is posted before those steps, so it is always scheduled.
        if (what == MediaRecorder.MEDIA_RECORDER_INFO_MAX_FILESIZE_REACHED) {
            if (getRecordStatus().isRecording()) {
                new Handler(Looper.getMainLooper()).postDelayed(this::restoreFlags, 1000);
                DebugLog.log(" onInfo MAX_FILESIZE_REACHED ");

                getRecordStatus().setEnabled(false);
                getFlashController().setEnabled(false);
                cancelRecord();
                prepareRecord();
            }
        }

    }

    private void onError(MediaRecorder mr, int what, int extra) {

        DebugLog.log(" onError what=" + what);
        // Any recorder error cancels the recording; cancelRecord does nothing when no recording is
        // in progress.
        cancelRecord();
    }


    private void onRecordSizeChanged(CameraState.MediaSize currentRecordSize, int level) {
        DebugLog.log("record size change ,is PreviewIng=" + getPreviewStatus().isPreviewing());
        // A size change rebuilds the session only while previewing; the session status is set to 4
        // before the close and reopen.
        if (getPreviewStatus().isPreviewing()) {
            getSessionStatus().set(4);
            closeSession();
            openSession();
        }
    }

    private void onArmChanged(Long arm, int level) {
        // This uses the same 200 threshold that prepareRecord checks; a lower value cancels a
        // running recording.
        if (arm < 200) {
            DebugLog.log("free arm is not support");
            cancelRecord();
        }
    }


    private void onControlChanged(Integer integer, int level) {
        DebugLog.log("record control change integer=" + integer);
        // Values other than 0, 1 and 2 are ignored. Prepare and start are posted to the camera
        // handler, while cancel runs on the calling thread.
        switch (integer) {

            case 0:
                getHandler().post(this::prepareRecord);
                break;

            case 1:
                getHandler().post(this::startRecord);
                break;

            case 2:
                cancelRecord();
                break;
        }
    }

    public final int getRecordOrientation() {
        int d = getSensorOrientation();
        // Front lenses are mirrored, so the sensor angle is negated mod 360: 90 gives 270, 270
        // gives 90, and 0 stays 0 because 360 % 360 is 0.
        return (getLensFacing().isFront()) ? (360 - d) % 360 : d;
    }

    public final RecordConfig createRecordSession(CameraState.MediaSize currentRecordSize) {

        // Reads the current frame surface, orientation, fps, zoom, preview parameters for this
        // size and lens, stabilizer, flash and focus at the moment of the call.
        RecordConfig session = new RecordConfig(currentRecordSize.size, getFrameSurface().get(),
                getRecordOrientation(), currentRecordSize.getFps(), getZoomState().get().doubleValue(), getPreviewParams().getForSize(currentRecordSize.size, getLensFacing().get()),
                getStabilizerController().get(), getFlashController().get(), getFocusController().get());

        session.lensFacing = getLensFacing().get();

        // These lambdas route the MediaRecorder callbacks of this config back into onInfo and
        // onError.
        session.onInfoListener = (m, w, e) -> onInfo(m,w,e);
        session.onErrorListener = (m, w, e) -> onError(m, w, e);
        return session;
    }


    @Override
    public void releaseSource() {
        DebugLog.log("release Source");
    }

    /**
     * Empty hook that receives each config built by prepareRecord; nothing is done with the
     * session in this class.
     */
    public void onRecordSessionReady(RecordConfig session) {

    }

    public void prepareRecord() {
        DebugLog.log("prepare Record getRecordStatus=" + getRecordStatus().get());
        // If preview is off or free space is below 200, the record status is set to 6 and the
        // method returns. An existing prepare or recording returns without touching the status.
        boolean isPreviewing = getPreviewStatus().isPreviewing();
        if (!isPreviewing) {
            DebugLog.log("current is not isPreviewIng,return");
            getRecordStatus().set(6);
            return;
        }

        long arm = RecordController.getFreeSpace();
        if (arm < 200) {
            DebugLog.log("current is not enough arm ,return");
            getRecordStatus().set(6);
            return;
        }

        if (getRecordStatus().isPrepareStart() || getRecordStatus().isRecording()) {
            DebugLog.log("current is prepare start or start, return");
            return;
        }

        CameraState.MediaSize currentRecordSize = getPreviewSizeState().get();
        // isSizeAdjustable is always true in this class, so the zoom state receives the fps as a
        // double, e.g. 30 becomes 30.0.
        if (isSizeAdjustable()) {
            getZoomState().set(1d * currentRecordSize.getFps());
        }




            // The current AE target range is saved before it is replaced with 1 up to the record
            // fps, e.g. [1, 30] for a 30 fps size.
            originalFpsRange = getRequestBuilder().get(CaptureRequest.CONTROL_AE_TARGET_FPS_RANGE);
            DebugLog.log("mOriginRange=====" + originalFpsRange);
            setFpsRange(new Range<>(1, currentRecordSize.getFps()));

        // The frame surface is cleared just before createRecordSession reads it for the new
        // config.
        getFrameSurface().set(null);

        RecordConfig session = createRecordSession(currentRecordSize);
        onRecordSessionReady(session);

    }

    public void scheduleUpdate() {
        // The first frame-count update runs 100 ms after scheduling; after that the runnable
        // repeats every 500 ms until cancelUpdate.
        getHandler().postDelayed(updateRunnable, 100);
    }

    public final Runnable updateRunnable = new Runnable() {
        @Override
        public void run() {
            // Reposting before the update means one schedule keeps the counter refreshing until
            // removeCallbacks removes it.
            getHandler().postDelayed(updateRunnable, 500);
            getFrameCounter().set(getCurrentFrame());
        }


    };

    public void cancelUpdate() {
        getHandler().removeCallbacks(updateRunnable);
    }

    public int getCurrentFrame() {
        // Returns 0 here, so the frame counter reads 0 unless this is overridden.
        return 0;
    }

    public void cancelRecord() {
        DebugLog.log("prepare stop getRecordStatus=" + getRecordStatus().get());
        // Only a recording in progress can be cancelled. Status 4 is set before stopRecord, and
        // stopRecord's own guard proceeds only when the status reports prepare-stop.
        if (!getRecordStatus().isRecording()) {
            DebugLog.log("current is not start,return");
            return;
        }
        getRecordStatus().set(4);
        stopRecord();

    }

    public final Parameter.Listener<CameraState.MediaSize> recordSizeListener = (s, l) -> onRecordSizeChanged(s, l);

    public final void addRecordSizeListener(boolean enable) {
        DebugLog.log("add record size listener add=" + enable);
        setListener(enable, getPreviewSizeState(), recordSizeListener);
    }

    public final void addControlListener(boolean enable) {
        setListener(enable, getExposureController(), controlListener);
    }

    public final Parameter.Listener<Integer> controlListener = (i, l) -> onControlChanged(i, l);


    public final Parameter.Listener<Long> armListener = (a, l) -> onArmChanged(a, l);

    public final void addArmListener(boolean enable) {
        DebugLog.log("arm check listener add=" + enable);
        setListener(enable, getRecordController(), armListener);
    }

    public void addVideoListener(boolean enable) {
        DebugLog.log("video Control listener add=" + enable);
    }


    @Override
    public void setAllListeners(boolean enable) {
        // Adds or removes all four listeners with the same flag; addVideoListener only logs.
        addRecordSizeListener(enable);
        addControlListener(enable);
        addVideoListener(enable);
        addArmListener(enable);

    }

    @Override
    public void onSessionReady() {

        // Supported sizes are recomputed each time a session becomes ready.
        resetSupportedSizes();
    }

    public boolean isSizeAdjustable() {
        return true;
    }


    public final void resetSupportedSizes() {
        StreamConfigurationMap map = characteristics.get(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP);
        // Without a stream configuration map, the size states keep their previous values.
        if (map == null) {
            DebugLog.log("no support size find");
            return;
        }

        DebugLog.log("reset support preview and  record size");
        // Arrays.asList wraps the array, so the sort reorders it in place, with the largest area
        // first.
        List<Size> outputSizes = Arrays.asList(map
                .getOutputSizes(SurfaceTexture.class));
        Collections.sort(outputSizes, VideoRecorder::compareByAreaDescending);

        // A maximum below 60 selects 30 and anything else selects 60, e.g. a max of 30 gives 30
        // and a max of 120 gives 60.
        int fps = getFpsState().getMaxFps() < 60 ? 30 : 60;
        getPreviewSizeState().updateSupportedSizes(outputSizes, fps, getLensFacing().get());

        getPreviewSizeParam().setSupportedSizes(outputSizes, getAspectRatio().get());

        Size preview = getPreviewSizeState().get().size;
        // For a 1920x1080 preview the ratio is about 1.78, and the width passed on is 1080, which
        // is the preview's height.
        double ratio = preview.getWidth() * 1.0 / preview.getHeight();
        int width = preview.getHeight();

        getPreviewSizeParam().set(chooseOptimalSize(outputSizes, ratio, width));
    }

    // Larger sizes first
    public static int compareByAreaDescending(Size size, Size other) {
        // A positive result puts size after other. For 1280x720 against 1920x1080 it gives 2073600
        // - 921600 = 1152000, so the larger size sorts first; equal areas give 0.
        int otherWidth = other.getWidth();
        int otherArea = other.getHeight() * otherWidth;
        int sizeWidth = size.getWidth();
        return otherArea - size.getHeight() * sizeWidth;
    }

    public static int compareSizes(Size size, Size other) {
        return compareByAreaDescending(size, other);
    }

    public static void startRecordFor(VideoRecorder recorder) {
        recorder.startRecord();
    }

    public static Runnable getUpdateRunnable(VideoRecorder recorder) {
        return recorder.updateRunnable;
    }

    public void onRecordStarted() {

    }



    public final void setFpsRange(Range<Integer> range) {

        // A null range, such as originalFpsRange before any prepare, leaves the request unchanged.
        if (range == null) {
            return;
        }

        getRequestBuilder().set(CaptureRequest.CONTROL_AE_TARGET_FPS_RANGE, range);
        // Reissues the repeating request so the new range applies to the running preview.
        camera.setRepeatingRequest(getRequestBuilder(), getCaptureCallback(), getBackgroundHandler());
    }

    public final void startRecord() {
        DebugLog.log("start record getPreviewStatus=" + getPreviewStatus().get());
        // Starts only from the prepare-start status, so a start without a successful prepare is
        // ignored.
        if (!getRecordStatus().isPrepareStart()) {
            DebugLog.log("current is not prepared start,return");
            return;
        }

        DebugLog.log("start record");
        getRecordController().start();
        onRecordStarted();
    }


    public void onRecordStopped() {

    }

    public void stopRecord() {
        DebugLog.log("stop Record getRecordStatus=" + getRecordStatus().get());
        if (!getRecordStatus().isPrepareStop()) {
            DebugLog.log("current is not prepare stop ,return");
            return;
        }

        DebugLog.log("stop record");
        getRecordController().stop();
        onRecordStopped();
        // Restores the AE range saved by prepareRecord once the recorder has stopped.
        setFpsRange(originalFpsRange);
    }

    public RecordController getRecordController() {
        // Each of these getters fetches its object from cameraHandler on every call instead of
        // caching it.
        return cameraHandler.getRecordController();
    }

    public PreviewParams getPreviewParams() {
        return cameraHandler.getPreviewParams();
    }

    public ZoomState getZoomState() {
        return cameraHandler.getZoomState();
    }

    public ExposureController getExposureController() {
        return cameraHandler.getExposureController();
    }

    public FocusController getFocusController() {
        return cameraHandler.getFocusController();
    }

    public StabilizerController getStabilizerController() {
        return cameraHandler.getStabilizerController();
    }

    public FlashController getFlashController() {
        return cameraHandler.getFlashController();
    }

    public CameraState getPreviewSizeState() {
        return cameraHandler.getPreviewSizeState();
    }

    public FrameSurface getFrameSurface() {
        return cameraHandler.getFrameSurface();
    }

    public FrameCounter getFrameCounter() {
        return cameraHandler.getFrameCounter();
    }

}
