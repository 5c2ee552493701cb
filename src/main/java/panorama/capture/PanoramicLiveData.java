/*
 * Runs a panoramic capture on the connected device and reports each step as an integer LiveData
 * value. startCapture checks phone support, connection, session readiness and the running flag
 * shared through AppPreferences. It then starts either a stitched capture or a move-only run along
 * the same attitude points. In the stitched capture the device session pulls preview bitmaps from
 * the BitmapProvider, and the stitched file is copied to a media URI and shown in a dialog. Each
 * callback path ends in stopCapture, which clears the flag and restores camera defaults. While
 * observed, the object also listens to CameraStateObservable and stops on any change.
 */
package panorama.capture;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.Surface;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.util.Consumer;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LiveData;

import app.callback.StabilizerStatusListener;
import app.callback.ThumbnailCallback;

import com.dorratec.common.util.FileUtils2;
import com.dorratec.common.util.MediaScanUtils;
import com.dorratec.common.util.ToastUtils;
import com.dorratec.device.DeviceManager;
import com.dorratec.device.MoveParams;
import com.dorratec.device.exception.PanoException;
import com.dorratec.editor.R;
import com.dorratec.zyplay.app.camera.BitRateCalculator;
import com.dorratec.zyplay.app.camera.CameraStateObservable;
import com.dorratec.zyplay.app.camera.CameraUtils;
import com.dorratec.zyplay.app.camera.PanoramaSupport;
import com.dorratec.zyplay.app.camera.menus.capture.panoramic.PanoramicStitchDialog;

import app.control.AppPreferences;
import app.camera.ui.BitmapProvider;
import app.env.AppEnvironment;
import device.connection.AttitudePoint;

import appcontext.AppContextHolder;

import imaging.PanoramaStitcher;

import java.util.List;
import java.util.Observable;
import java.util.Observer;

import app.muxer.Logger;

/**
 * 启动一个全景拍摄只需要调用此 \startCapture\
 */
public class PanoramicLiveData extends LiveData<Integer> implements Observer {
    /**
     * 手机是否支持平台
     */
    public static final boolean IS_SUPPORTED = PanoramaSupport.isSupported();
    public static final String TAG = "PanoramicLiveData";
    /**
     * 快照监听
     */
    public BitmapProvider bitmapListener;
    /**
     * Holds the points of the last start request that passed every check; it is set before the
     * device session is asked to move.
     */
    public List<AttitudePoint> panoramicPoints;
    /**
     * This flag is passed to PanoramicStitchDialog.newInstance. The no-argument and
     * FragmentManager constructors turn it on, while the two-argument constructor leaves it false.
     */
    public boolean stitchEnabled = false;

    public FragmentManager fragmentManager;
    /**
     * The Surface rotation used for the stitch dialog and for every toast; both shorter
     * constructors default it to ROTATION_270.
     */
    public int rotation;

    public PanoramicLiveData() {
        // This chains to a null FragmentManager, so showWithOrientation later receives a null
        // manager.
        this(null);
    }

    public PanoramicLiveData(FragmentManager fragmentManager) {
        this(fragmentManager, Surface.ROTATION_270);
        stitchEnabled = true;
    }

    public PanoramicLiveData(FragmentManager fragmentManager, int rotation) {
        this.fragmentManager = fragmentManager;
        this.rotation = rotation;
    }

    public Bitmap getCurrentBitmap() {
        // Returns null when no provider is registered, and provideBitmap hands that null straight
        // to the device session.
        if (bitmapListener == null) return null;
        return bitmapListener.getBitmap();
    }

    public void setBitmapListener(BitmapProvider onBitmapListener) {
        bitmapListener = onBitmapListener;
    }

    public BitmapProvider getBitmapListener() {
        return bitmapListener;
    }

    public List<AttitudePoint> getPanoramicPoints() {
        return panoramicPoints;
    }

    public final void startStitchCapture(@NonNull final Context context, List<AttitudePoint> points) {
        // The dialog and the temporary output path are created once per start and shared by every
        // callback below. Those callbacks delete the temp file on error or cancel and copy it out
        // on success.
        final PanoramicStitchDialog dialog = PanoramicStitchDialog.newInstance(stitchEnabled);
        final String outputPath = BitRateCalculator.createOutputPath();

        DeviceManager.DeviceSession.getInstance().startPanoramic(CameraUtils.getIntervalMillis(),
                points,
                new ThumbnailCallback() {

                    @Override
                    public Bitmap provideBitmap() {
                        Logger.debug("cam_tl", "getFrame");
                        // We get bitmap via PanoramicLiveData
                        return getCurrentBitmap();
                    }

                    @Override
                    public void onBitmapsReady(Bitmap[] bitmaps, Consumer<Boolean> scanCallback) {
                        Logger.debug("cam_tl", "onMoved");

                        // Shows the dialog and emits 2. stopCapture then emits 2 again if the flag
                        // is still set, ends the move and clears the flag, all before stitching
                        // begins.
                        dialog.showWithOrientation(getFragmentManager(PanoramicLiveData.this), rotation);
                        setValueFromCallback(PanoramicLiveData.this, 2);
                        stopCapture();
                        saveBitmaps(bitmaps, outputPath, scanCallback);
                    }

                    public final void saveBitmaps(Bitmap[] bitmaps,
                                                  final String outputPath,
                                                  final Consumer<Boolean> scanCallback) {
                        // The stitcher reports an int result, and any value above zero reaches the
                        // scan callback as true.
                        PanoramaStitcher saver = new PanoramaStitcher();
                        saver.stitch(bitmaps,
                                outputPath,
                                value -> scanCallback.accept(value > 0));
                    }

                    @Override
                    public void onError(Throwable t) {
                        Logger.debug("cam_tl", "onFailed");
                        FileUtils2.deleteFile(outputPath);

                        // The dialog is dismissed only while it is attached to a FragmentManager.
                        // The state-loss variant avoids the exception a plain dismiss throws after
                        // the host has saved its state.
                        if (dialog != null && dialog.getFragmentManager() != null) {
                            dialog.dismissAllowingStateLoss();
                        }
                        // Both toasts depend on isBusy, which is read before stopCapture clears
                        // the flag. An error arriving after onBitmapsReady has already stopped the
                        // capture therefore shows no toast. Errors that are not PanoException are
                        // also logged.
                        if (t instanceof PanoException) {
                            if (isBusy()) ToastUtils.showRotated(context,
                                    R.string.save_failed, rotation);
                        } else {
                            if (isBusy()) {
                                ToastUtils.showRotated(context, com.dorratec.zyplay.R.string.device_ble_hint_error, rotation);
                            }
                            Logger.error(TAG, "panoramic error", t);
                        }
                        stopCapture();
                    }

                    @Override
                    public void onProgress(int position) {

                    }

                    @Override
                    public void onSuccess() {
                        Logger.debug("cam_tl", "onCompleted");
                        // The temp file is deleted whether or not the copy succeeds. On success
                        // the onSaved hook, the result dialog and the media scan run, and then 7
                        // and 8 are emitted in that order.
                        Uri dst = BitRateCalculator.createOutputUri();
                        boolean success = FileUtils2.copyFile(AppContextHolder.getInstance().getContext(),
                                outputPath, dst);
                        FileUtils2.deleteFile(outputPath);
                        if (success) {
                            onSaved(dst.toString());
                            dialog.showResult(dst.toString());

                            MediaScanUtils.scanFile(AppEnvironment.getInstance().getContext(), FileUtils2.getPath(dst));

                            setValueFromCallback(PanoramicLiveData.this, 7);
                            setValueFromCallback(PanoramicLiveData.this, 8);
                        } else {
                            // When the copy fails, the dialog is closed with a plain dismiss and a
                            // save-failed toast is shown.
                            if (dialog != null && dialog.getFragmentManager() != null) {
                                dialog.dismiss();
                            }
                            ToastUtils.showRotated(context, R.string.save_failed, rotation);
                        }
                        stopCapture();
                    }

                    // Removes the temp file, dismisses the dialog and clears the running flag.
                    @Override
                    public void onCancel() {
                        Logger.debug("cam_tl", "onCancel");
                        FileUtils2.deleteFile(outputPath);
                        if (dialog != null && dialog.getFragmentManager() != null) {
                            dialog.dismissAllowingStateLoss();
                        }
                        stopCapture();
                    }

                    @Override public void onStart() {
                        Logger.debug("cam_tl", "onStart");
                        // The running flag is set only once the session reports start, so
                        // startCapture's running check does not see this capture before then.
                        AppPreferences.setPanoramicRunning(true);
                        setValueFromCallback(PanoramicLiveData.this, 1);
                    }
                });
    }

    public final void startMoveCapture(@NonNull final Context context, List<AttitudePoint> panoramicPoints) {
        MoveParams.Builder builder = new MoveParams.Builder(panoramicPoints);
        // Each point is held for the CameraUtils.getIntervalMillis value, the same value the
        // stitched mode passes to startPanoramic.
        builder.stayDuration = CameraUtils.getIntervalMillis();
        MoveParams build = builder.build();

        DeviceManager.DeviceSession.getInstance().startMove(build,
                new StabilizerStatusListener() {

                    @Override
                    public void onMoveError(Throwable e) {
                        // Unlike the stitched path, these toasts are shown whatever the running
                        // flag says.
                        if (e instanceof PanoException) {
                            ToastUtils.showRotated(context, R.string.save_failed, PanoramicLiveData.this.rotation);
                        } else {
                            ToastUtils.showRotated(context, com.dorratec.zyplay.R.string.device_ble_hint_error, PanoramicLiveData.this.rotation);
                            Logger.error(TAG, "panoramic error in Only Move. ", e);
                        }
                        stopCapture();
                    }

                    @Override
                    public void onConnected() {
                        Logger.info("Start panoramic in Only Move mode.");
                        // Move-only mode marks itself running and emits 1 once the device reports
                        // it is connected.
                        AppPreferences.setPanoramicRunning(true);
                        setValueFromTask(PanoramicLiveData.this, 1);
                    }

                    @Override
                    public void onDisconnected() {
                        Logger.info("in Only Move");
                        stopCapture();
                    }

                    @Override
                    public void onBatteryLow() {

                    }

                    @Override
                    public void onUpdated() {
                        // A stabilizer update triggers cancelCapture, which resets camera settings
                        // and emits 9 without stopping the move or touching the running flag.
                        cancelCapture();
                    }
                });
    }

    public void startCapture(@NonNull final Context context) {
        // Defaults to the stitched mode, using the preset chosen by the stored panoramic mode.
        startCapture(context, true);
    }

    public void startCapture(@NonNull final Context context, final boolean useStitch) {
        startCapture(context, useStitch, PanoramicPresets.getPresetPoints());
    }

    public void startCapture(@NonNull final Context context,
                             final boolean useStitch,
                             final List<AttitudePoint> points) {
        // Guards run in order, and each one that fails returns early. An unsupported phone only
        // logs and emits nothing, no connection emits 5, and a session that is not ready emits 6.
        if (!IS_SUPPORTED) {
            debug.DebugLog.print("手机不支持图像处理库");
            return;
        }
        if (!DeviceManager.isConnected()) {
            setValue(5);
            return;
        }
        if (!DeviceManager.DeviceSession.getInstance().getState().isReady()) {
            setValue(6);
            return;
        }
        // A start while the flag is set acts as a stop: it emits 4, then stopCapture ends the move
        // and emits 2. For example, two starts in a row give 1, then 4 and 2.
        if (AppPreferences.isPanoramicRunning()) {
            setValue(4);
            stopCapture();
            return;
        }
        panoramicPoints = points;
        if (useStitch) {
            startStitchCapture(context, points);
        } else {
            startMoveCapture(context, points);
        }
    }

    public void startDefaultCapture(@NonNull final Context context) {
        startCapture(context, true, PanoramicPresets.presetHorizontal());
    }

    public void startMoveOnly(@NonNull final Context context, final List<AttitudePoint> points) {
        // Uses the same guards as startCapture except the phone support check, and always runs in
        // move-only mode.
        if (!DeviceManager.isConnected()) {
            setValue(5);
            return;
        }
        if (!DeviceManager.DeviceSession.getInstance().getState().isReady()) {
            setValue(6);
            return;
        }
        if (AppPreferences.isPanoramicRunning()) {
            setValue(4);
            stopCapture();
            return;
        }
        panoramicPoints = points;
        startMoveCapture(context, points);
    }

    public final void cancelCapture() {
        CameraUtils.resetSetting();
        setValue(9);
    }

    public void stopCapture() {
        try {
            // Returns early when the flag is clear, so a call from a later callback after the
            // capture has stopped does nothing.
            if (!AppPreferences.isPanoramicRunning()) {
                return;
            }

            // The move is stopped before the flag is cleared and defaults are restored. If
            // stopMove throws, the exception is printed and swallowed and the flag stays set.
            DeviceManager.DeviceSession.getInstance().stopMove();

            AppPreferences.setPanoramicRunning(false);
            CameraUtils.setDefaultSettings();
            setValue(2);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onActive() {
        // Camera state is observed only while the LiveData has an active observer.
        CameraStateObservable.getInstance().addObserver(this);
    }

    @Override
    public void onInactive() {
        // Losing the last active observer stops any running capture before unregistering.
        this.stopCapture();
        CameraStateObservable.getInstance().deleteObserver(this);
    }

    @Override
    public void update(Observable o, Object arg) {
        // Any camera state notification stops the capture, whatever its argument.
        stopCapture();
    }

    public boolean isBusy() {
        return AppPreferences.isPanoramicRunning();
    }

    /**
     * An empty hook, called with the destination URI string after a successful copy; subclasses
     * may override it.
     */
    public void onSaved(@Nullable String path) {

    }

    private static void setValueFromTask(PanoramicLiveData x, Integer i) {
        x.setValue(i);
    }

    private static void cancelFromTask(PanoramicLiveData x) {
        x.cancelCapture();
    }

    private static int getRotation(PanoramicLiveData panoramicLiveData) {
        return panoramicLiveData.rotation;
    }

    /**
     * Lets the anonymous callbacks call setValue on the outer instance; LiveData.setValue must run
     * on the main thread.
     */
    private static void setValueFromCallback(PanoramicLiveData h, Integer i) {
        h.setValue(i);
    }

    private static FragmentManager getFragmentManager(PanoramicLiveData h) {
        return h.fragmentManager;
    }

    private static void setValueFromStop(PanoramicLiveData p, Integer error) {
        p.setValue(error);
    }

    private static void setValueFromStart(PanoramicLiveData p, Integer error) {
        p.setValue(error);
    }

    private static void setValueFromError(PanoramicLiveData p, Integer error) {
        p.setValue(error);
    }

}
