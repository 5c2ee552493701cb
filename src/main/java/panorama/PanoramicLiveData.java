/*
 * Publishes integer status codes as a panorama run moves a device through a list of points. The
 * start methods check feature support, connection and the running flag, then store the points and
 * pick one of two paths. startStitching captures frames and writes a stitched picture, while
 * startMoving only moves and shoots. Both paths register a callback with DeviceManager, and that
 * callback sets and clears the PanoramaState running flag and emits codes. stopPanorama is the one
 * shutdown path, and it acts only while that flag is set. While observers are active, any
 * CameraSession notification also stops the run.
 */
package panorama;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.util.Consumer;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LiveData;

import app.camera.capture.BitmapProvider;
import app.control.Point2;

import appcontext.AppContext;

import app.muxer.Logger;

import callbacks.PanoramicMoveCallback;
import callbacks.PanoramicStitchCallback;

import com.dorratec.common.util.FileUtils2;
import com.dorratec.common.util.MediaScanner;
import com.dorratec.common.util.ToastUtil;
import com.dorratec.device.DeviceManager;
import com.dorratec.device.MoveParams;
import com.dorratec.device.exception.PanoException;
import com.dorratec.editor.R;
import com.dorratec.zyplay.app.camera.CameraHelper;
import com.dorratec.zyplay.app.camera.CameraHelper2;
import com.dorratec.zyplay.app.camera.CameraSession;
import com.dorratec.zyplay.app.camera.FeatureSwitch;
import com.dorratec.zyplay.app.camera.menus.capture.panoramic.PanoramicStitchDialog;

import appcontext.AppContextHolder;

import debug.DebugLogger;

import java.util.List;
import java.util.Observable;
import java.util.Observer;

import state.PanoramaState;

import stitch.BitmapStitcher;

public class PanoramicLiveData extends LiveData<Integer> implements Observer {

    public static final String TAG = "PanoramicLiveData";
    /**
     * Read once in the static block when the class loads. When it is false,
     * startPanoramaWithPoints logs a warning and returns without emitting, but startOnlyMove does
     * not consult it.
     */
    public static final boolean isSupported;
    /**
     * Passed to PanoramicStitchDialog.newInstance. Only the three-argument constructor leaves it
     * false; the empty and one-argument constructors end up setting it true.
     */
    public boolean dialogMode = false;
    public FragmentManager fragmentManager;
    /**
     * The last list accepted by startPanoramaWithPoints or startOnlyMove, exposed through
     * getPanoramicPoints.
     */
    public List<Point2> points;
    /**
     * Supplies the frames returned from the stitch callback's getFrame. When it is unset, getFrame
     * yields null.
     */
    public BitmapProvider bitmapListener;
    /**
     * Passed to the stitch dialog and to every toast. The one-argument constructor sets it to 3.
     */
    public int rotation;

    public PanoramicLiveData() {
        this(null);
    }

    /**
     * dialogMode is set after delegating, because the three-argument constructor leaves it at
     * false.
     */
    public PanoramicLiveData(FragmentManager fragmentManager) {
        this(fragmentManager, 3);
        dialogMode = true;
    }

    public PanoramicLiveData(FragmentManager fragmentManager, int rotation) {
        this.fragmentManager = fragmentManager;
        this.rotation = rotation;
    }

    public BitmapProvider getBitmapListener() {
        return bitmapListener;
    }

    public List<Point2> getPanoramicPoints() {
        return points;
    }

    public Bitmap getCurrentBitmap() {
        return bitmapListener == null ? null : bitmapListener.getBitmap();
    }

    /**
     * Read through a static call, so the answer is shared rather than tied to this instance.
     */
    public boolean isBusy() {
        return PanoramaState.isRunning();
    }

    /**
     * The dialog and the temporary file path are created once up front, so every callback below
     * works with the same pair. The device manager then receives the timelapse interval and the
     * points, and it drives the callbacks.
     */
    public final void startStitching(@NonNull Context context, List<Point2> points) {
        final PanoramicStitchDialog stitchDialog = PanoramicStitchDialog.newInstance(dialogMode);
        final String filePath = CameraHelper2.createPanoramaFilePath();
        DeviceManager.getInstance().startPanoramaStitch(CameraHelper.getTimelapseIntervalMs(), points, new PanoramicStitchCallback() {
            @Override
            public void onMoved(Bitmap[] bitmaps, Consumer<Boolean> callback) {
                Logger.debug("cam_tl", "onMoved");
                stitchDialog.show(fragmentManager, rotation);
                // Emits 2 directly, because stopPanorama emits only if the running flag is still
                // set.
                setValue(2);
                stopPanorama();
                // The stitching result reaches the device's callback as a boolean; see
                // saveStitched.
                saveStitched(bitmaps, filePath, callback);
            }

            @Override
            public Bitmap getFrame() {
                Logger.debug("cam_tl", "getFrame");
                // Returns null when no BitmapProvider has been set.
                return getCurrentBitmap();
            }

            @Override
            public void onStay(int stayTime) {
            }

            @Override
            public void onCompleted() {
                Logger.debug("cam_tl", "onCompleted");
                Uri uri = CameraHelper2.getPictureUri();
                // The stitched file is copied into the picture Uri. The temporary file is deleted
                // next, whether or not the copy worked.
                boolean saved = FileUtils2.saveToUri(AppContextHolder.getInstance().getContext(), filePath, uri);
                FileUtils2.deleteFile(filePath);
                // On success the steps run in this order: the onPanoramaSaved hook, the dialog
                // update, a media scan of the saved path, then codes 7 and 8.
                if (saved) {
                    PanoramicLiveData.this.onPanoramaSaved(uri.toString());
                    stitchDialog.notifySaved(uri.toString());
                    MediaScanner.scanFile(AppContext.getInstance().getApplicationContext(), FileUtils2.getFilePath(uri));
                    setValue(7);
                    setValue(8);
                } else {
                    Fragment fragment = stitchDialog;
                    // The dialog is dismissed only while it is attached to a fragment manager.
                    if (fragment != null && fragment.getFragmentManager() != null) {
                        stitchDialog.dismiss();
                    }
                    ToastUtil.show(context, R.string.save_failed, rotation);
                }
                // Runs on both branches. It stops the device and emits 2 only if the running flag
                // is still set.
                stopPanorama();
            }

            @Override
            public void onFailed(Throwable error) {
                Logger.debug("cam_tl", "onFailed");
                FileUtils2.deleteFile(filePath);
                Fragment fragment = stitchDialog;
                if (fragment != null && fragment.getFragmentManager() != null) {
                    // The state-loss variant does not throw if the host has already saved its
                    // instance state.
                    stitchDialog.dismissAllowingStateLoss();
                }
                // A PanoException shows the save-failed toast, and any other error shows the
                // device hint and is logged. Either toast appears only while the running flag is
                // set, so a failure after a stop shows none.
                if (error instanceof PanoException) {
                    if (isBusy()) {
                        ToastUtil.show(context, R.string.save_failed, rotation);
                    }
                } else {
                    if (isBusy()) {
                        ToastUtil.show(context, com.dorratec.zyplay.R.string.device_ble_hint_error, rotation);
                    }
                    Logger.error(TAG, "panoramic error", error);
                }
                stopPanorama();
            }

            // Writes the stitched frames to the file and reports whether it succeeded.
            public final void saveStitched(Bitmap[] stitched, String filePath, Consumer<Boolean> callback) {
                // The stitcher's integer result becomes the boolean. A positive value such as 1
                // reports success, while 0 or -1 reports failure.
                new BitmapStitcher().stitch(stitched, filePath, res -> callback.accept(res > 0));
            }


            @Override
            public void onCancel() {
                Logger.debug("cam_tl", "onCancel");
                // Removes the partial file, dismisses the dialog and clears the running flag.
                FileUtils2.deleteFile(filePath);
                Fragment fragment = stitchDialog;
                if (fragment != null && fragment.getFragmentManager() != null) {
                    stitchDialog.dismissAllowingStateLoss();
                }
                stopPanorama();
            }

            @Override
            public void onStart() {
                Logger.debug("cam_tl", "onStart");
                // The shared flag is set before 1 is emitted, so an observer that calls isBusy on
                // that value sees true.
                PanoramaState.setRunning(true);
                setValue(1);
            }
        });
    }

    /**
     * Moves through the points without stitching. It pauses for the timelapse interval at each
     * point, and its callbacks set and clear the running flag the same way the stitch path does.
     */
    public final void startMoving(@NonNull final Context context, List<Point2> points) {
        MoveParams.Builder builder = new MoveParams.Builder(points);
        builder.stayDuration = CameraHelper.getTimelapseIntervalMs();
        MoveParams moveParams = builder.build();
        DeviceManager.getInstance().startMove(moveParams, new PanoramicMoveCallback() {
            @Override
            public void onMoving() {
            }

            @Override
            public void onMoveStarted() {
                Logger.info("Start panoramic in Only Move mode.");
                PanoramaState.setRunning(true);
                setValue(1);
            }

            @Override
            public void onPointReached() {
                // Each reached point sends a shot to the crane and emits 9.
                finishCapture();
            }

            @Override
            public void onMoveFinished() {
                Logger.info("in Only Move");
                stopPanorama();
            }

            @Override
            public void onFailed(Throwable error) {
                // Unlike the stitch path, these toasts do not depend on isBusy.
                if (error instanceof PanoException) {
                    ToastUtil.show(context, R.string.save_failed, rotation);
                } else {
                    ToastUtil.show(context, com.dorratec.zyplay.R.string.device_ble_hint_error, rotation);
                    Logger.error("PanoramicLiveData", "panoramic error in Only Move. ", error);
                }
                stopPanorama();
            }
        });
    }

    public void setBitmapListener(BitmapProvider onBitmapListener) {
        this.bitmapListener = onBitmapListener;
    }

    public final void finishCapture() {
        CameraHelper.sendShootToCrane();
        setValue(9);
    }

    @Override
    public void onActive() {
        // CameraSession is observed only while this LiveData has active observers; update handles
        // its notifications.
        CameraSession.getInstance().addObserver(this);
    }


    @Override
    public void onInactive() {
        // Stopping comes before unregistering, so losing the last observer also halts a running
        // panorama.
        stopPanorama();
        CameraSession.getInstance().deleteObserver(this);
    }


    /**
     * Empty hook for subclasses. It gets the saved Uri string before the dialog is notified.
     */
    public void onPanoramaSaved(@Nullable String uri) {
    }


    public void startPanoramaStandard(@NonNull Context context) {
        // Always uses the horizontal ring, whatever the stored panoramic mode.
        startPanoramaWithPoints(context, true, PanoramicPresets.createHorizontalRingPoints());
    }

    public void startPanorama(@NonNull Context context) {
        // Stitching is on, and the points come from the stored panoramic mode.
        startPanoramaMode(context, true);
    }

    public void startPanoramaMode(@NonNull Context context, boolean moveWithStitch) {
        startPanoramaWithPoints(context, moveWithStitch, PanoramicPresets.createPoints());
    }

    @Override
    public void update(Observable o, Object arg) {
        // Ignores its arguments; any notification stops the run.
        stopPanorama();
    }

    /**
     * The checks run in order and each one returns early. The manager not connected emits 5, and
     * the device not connected emits 6. If a run is already going, it emits 4 and then
     * stopPanorama emits 2, so a second call ends the current run instead of starting another.
     */
    public void startPanoramaWithPoints(@NonNull Context context, boolean moveWithStitch, List<Point2> points) {
        if (!isSupported) {
            DebugLogger.warn("手机不支持图像处理库");
            return;
        }
        if (!DeviceManager.isConnected()) {
            setValue(5);
            return;
        }

        if (!DeviceManager.Holder.getInstance().getDevice().isConnected()) {
            setValue(6);
            return;
        }

        if (PanoramaState.isRunning()) {
            setValue(4);
            stopPanorama();
            return;
        }

        this.points = points;


        if (moveWithStitch) {
            startStitching(context, points);
        } else {
            startMoving(context, points);
        }
    }


    /**
     * Uses the same gating as startPanoramaWithPoints, minus the feature-support check.
     */
    public void startOnlyMove(@NonNull Context context, List<Point2> points) {
        if (!DeviceManager.isConnected()) {
            setValue(5);
            return;
        }
        if (!DeviceManager.Holder.getInstance().getDevice().isConnected()) {
            setValue(6);
            return;
        }
        if (PanoramaState.isRunning()) {
            setValue(4);
            stopPanorama();
            return;
        }
        this.points = points;
        startMoving(context, points);
    }


    /**
     * Returns at once when the flag is clear, so a repeated call makes no device call and emits
     * nothing. Exceptions are printed and swallowed, so a throw from the device stop leaves the
     * flag set.
     */
    public void stopPanorama() {
        try {
            if (!PanoramaState.isRunning()) {
                return;
            }
            DeviceManager.getInstance().stopPanorama();
            PanoramaState.setRunning(false);
            CameraHelper.resetCraneToDefaults();
            this.setValue(2);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    static {
        isSupported = FeatureSwitch.isEnabled();
    }
}
