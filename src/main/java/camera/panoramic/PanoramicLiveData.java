/*
 * Runs a panoramic capture on the connected device and publishes integer state codes. The shared
 * SettingsCache running flag is checked before any start, set when the device reports it has
 * started, and cleared in stopIfRunning. One path moves the device, pulls frames from
 * bitmapListener, stitches them into a temporary file and copies that file to a new image URI. The
 * other path only moves and then sends a shoot command. While the LiveData is active it observes
 * camera state, and any notification or going inactive stops a running capture.
 */
package camera.panoramic;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.util.Consumer;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LiveData;

import app.control.SettingsCache;
import app.callback2.ConnectionListener;
import app.callback2.FrameCallback;
import app.device.rx.Point2;
import app.muxer.Logger;
import panorama.Stitcher;
import capturemenu.BitmapProvider;
import appcontext.AppContextHolder;
import appcontext.AppContextHolder;
import com.dorratec.common.util.ToastUtils;

import com.dorratec.common.util.FileUtils2;
import com.dorratec.common.util.MediaScanUtil;
import com.dorratec.common.util.ToastUtil;
import com.dorratec.device.DeviceManager;
import com.dorratec.device.MoveParams;
import com.dorratec.device.exception.PanoException;
import com.dorratec.editor.R;
import com.dorratec.zyplay.app.camera.BitRateCalculator;
import com.dorratec.zyplay.app.camera.CameraStateObservable;
import com.dorratec.zyplay.app.camera.CameraUtils;
import com.dorratec.zyplay.app.camera.DeviceCapabilities;
import com.dorratec.zyplay.app.camera.menus.capture.panoramic.PanoramicStitchDialog;

import java.util.List;
import java.util.Observable;
import java.util.Observer;

/**
 * LiveData that runs a panoramic capture on the device and publishes its progress as integer state codes.
 */
public class PanoramicLiveData extends LiveData<Integer> implements Observer {
    public static final String TAG = "PanoramicLiveData";

    /**
     * Computed once when the class loads. Only startInternal checks it; startMoveOnly does not.
     */
    public static final boolean supported = DeviceCapabilities.initImageTool();

    /**
     * Null when built with the no-argument constructor. startStitch passes it to the dialog when
     * frames are exported.
     */
    public FragmentManager fragmentManager;
    public BitmapProvider bitmapListener;
    /**
     * The no-argument and one-argument constructors set this to true. Only the two-argument
     * constructor leaves it false.
     */
    public boolean stitchEnabled = false;
    public int rotation;
    /**
     * Set only after every start check has passed, so a rejected start keeps the previous list.
     */
    public List<Point2> points;

    public PanoramicLiveData() {
        // Goes through the one-argument constructor, so stitchEnabled becomes true and rotation 3.
        this(null);
    }

    /**
     * @param fragmentManager used to show the image stitching progress
     */
    public PanoramicLiveData(FragmentManager fragmentManager) {
        this(fragmentManager, 3);
        stitchEnabled = true;
    }

    /**
     * @param fragmentManager used to show the {@code PanoramicStitchDialog}
     * @param rotation        rotation passed to the {@code PanoramicStitchDialog} and the toasts
     */
    public PanoramicLiveData(FragmentManager fragmentManager, int rotation) {
        this.fragmentManager = fragmentManager;
        this.rotation = rotation;
    }

    public BitmapProvider getBitmapListener() {
        return bitmapListener;
    }

    /**
     * @return panoramic points
     */
    public List<Point2> getPoints() {
        return points;
    }

    public void setBitmapListener(BitmapProvider onBitmapListener) {
        bitmapListener = onBitmapListener;
    }

    /**
     * @return null if {@code bitmapListener == null}
     */
    public Bitmap getBitmap() {
        return bitmapListener == null ? null : bitmapListener.getBitmap();
    }

    public boolean isStitching() {
        // Reads the shared running flag, which is also set during move-only runs.
        return SettingsCache.isPanoramicRunning();
    }

    /**
     * start panoramic stitch with the preset points
     */
    public void start(@NonNull Context context) {
        startWithMode(context, true);
    }

    /**
     * start panoramic with the preset points
     *
     * @param moveWithStitch true to move and stitch, false to move only
     */
    public void startWithMode(@NonNull Context context, boolean moveWithStitch) {
        // The preset list follows the saved panoramic mode; see PanoramicPresets.getPresetPoints.
        startInternal(context, moveWithStitch, PanoramicPresets.getPresetPoints());
    }

    /**
     * start panoramic move only mode
     */
    public void startMoveOnly(@NonNull Context context, List<Point2> customPoints) {
        // Runs the same checks as startInternal, except the image-tool support check.
        if (!DeviceManager.isConnected()) {
            setValue(5);
            return;
        }
        if (!DeviceManager.DeviceHolder.INSTANCE.getDeviceState().isReady()) {
            setValue(6);
            return;
        }
        if (SettingsCache.isPanoramicRunning()) {
            // A start request while a run is active publishes 4 and then stops that run.
            // stopIfRunning then publishes 2, so observers see 4 followed by 2.
            setValue(4);
            stopIfRunning();
            return;
        }
        points = customPoints;
        startMove(context, customPoints);
    }

    public void startDefault(@NonNull Context context) {
        startInternal(context, true, PanoramicPresets.horizontalInstance());
    }

    /**
     * start panoramic with the given points
     *
     * @param moveWithStitch move with stitch, else move only
     */
    public void startInternal(@NonNull Context context, boolean moveWithStitch, List<Point2> customPoints) {
        // Checks run in order and the first failure wins. For example, a disconnected device while
        // a run is active publishes 5 and leaves that run going.
        if (!supported) {
            ToastUtils.show("手机不支持图像处理库");
            return;
        }
        if (!DeviceManager.isConnected()) {
            setValue(5);
            return;
        }
        if (!DeviceManager.DeviceHolder.INSTANCE.getDeviceState().isReady()) {
            setValue(6);
            return;
        }
        if (SettingsCache.isPanoramicRunning()) {
            setValue(4);
            stopIfRunning();
            return;
        }
        points = customPoints;
        if (moveWithStitch) {
            startStitch(context, customPoints);
        } else {
            startMove(context, customPoints);
        }
    }

    /**
     * start panoramic move only mode
     */
    public final void startMove(@NonNull Context context, List<Point2> customPoints) {
        MoveParams.Builder builder = new MoveParams.Builder(customPoints);
        // The device stays at each point for one shutter interval in milliseconds.
        builder.stayDuration = CameraUtils.getShutterIntervalMs();
        MoveParams params = builder.build();

        DeviceManager.DeviceHolder.getInstance().executeMove(params, new ConnectionListener() {
            @Override
            public void onStart() {
                Logger.log("Start panoramic in Only Move mode.");
                SettingsCache.setPanoramicRunning(true);
                setValue(1);
            }

            @Override
            public void onSuccess() {
                // On success this sends the shoot command and publishes 9, rather than calling
                // stopIfRunning.
                resetCapture();
            }

            @Override
            public void onError2(Throwable e) {
                // A PanoException shows save_failed. Any other error shows the connection hint and
                // is also logged.
                if (e instanceof PanoException) {
                    ToastUtil.show(context, R.string.save_failed, rotation);
                } else {
                    ToastUtil.show(context, com.dorratec.zyplay.R.string.device_ble_hint_error, rotation);
                    Logger.error(TAG, "panoramic error in Only Move. ", e);
                }
                stopIfRunning();
            }

            @Override
            public void onCancelled() {
                Logger.log("in Only Move");
                stopIfRunning();
            }

            @Override
            public void onStop() {
                stopIfRunning();
            }
        });
    }

    /**
     * start panoramic moving and stitch the captured frames
     */
    public final void startStitch(@NonNull Context context, List<Point2> customPoints) {
        // Created before the device starts, but shown only once frames are exported.
        PanoramicStitchDialog stitchDialog = PanoramicStitchDialog.newInstanceWithProgress(stitchEnabled);
        // One temporary path per run. onFinish, onError and onCancel each delete it.
        final String savePath = BitRateCalculator.getSavePath();

        DeviceManager.DeviceHolder.getInstance().startPanoramic(CameraUtils.getShutterIntervalMs(), customPoints, new FrameCallback() {
            @Override
            public void onStart() {
                Logger.debug("cam_tl", "onStart");
                SettingsCache.setPanoramicRunning(true);
                setValue(1);
            }

            @Override
            public Bitmap getBitmap() {
                Logger.debug("cam_tl", "getFrame");
                // Returns null when no bitmap provider is set.
                return PanoramicLiveData.this.getBitmap();
            }

            @Override
            public void exportBitmaps(Bitmap[] bitmaps, Consumer<Boolean> consumer) {
                Logger.debug("cam_tl", "onMoved");
                // The dialog is shown, then 2 is published, then stopIfRunning clears the flag
                // before stitching. Because the flag is false afterwards, a later onError finds
                // isStitching false and shows no toast.
                stitchDialog.showWithOrientation(fragmentManager, rotation);
                setValue(2);
                stopIfRunning();
                stitchBitmaps(bitmaps, savePath, consumer);
            }

            public final void stitchBitmaps(Bitmap[] bitmaps, String sp, Consumer<Boolean> consumer) {
                // A stitch result above zero is reported to the device callback as true.
                new Stitcher().stitch(bitmaps, sp, i -> consumer.accept(i > 0));
            }

            @Override
            public void onFrameIndex(int stayTime) {
            }

            @Override
            public void onFinish() {
                Logger.debug("cam_tl", "onCompleted");
                //save photo
                Uri uri = BitRateCalculator.createImageUri();
                boolean isSaved = FileUtils2.copyToUri(AppContextHolder.getInstance().getContext(), savePath, uri);
                // The temporary file is deleted whether or not the copy succeeded.
                FileUtils2.delete(savePath);
                if (isSaved) {
                    onSaved(uri.toString());
                    stitchDialog.showResult(uri.toString());
                    MediaScanUtil.scanFile(AppContextHolder.getInstance().getContext(), FileUtils2.getPath(uri));
                    // A successful save publishes 7 and then 8, after the dialog shows the result
                    // URI.
                    setValue(7);
                    setValue(8);
                } else {
                    // The dialog is dismissed only while it is attached to a fragment manager.
                    if (stitchDialog != null && stitchDialog.getFragmentManager() != null) {
                        stitchDialog.dismiss();
                    }
                    ToastUtil.show(context, R.string.save_failed, rotation);
                }
                stopIfRunning();
            }

            @Override
            public void onError(Throwable e) {
                Logger.debug("cam_tl", "onFailed");
                FileUtils2.delete(savePath);
                if (stitchDialog != null && stitchDialog.getFragmentManager() != null) {
                    // The state-loss variant lets the dialog close even after the host's state has
                    // been saved.
                    stitchDialog.dismissAllowingStateLoss();
                }
                if (e instanceof PanoException) {
                    // The toast appears only if the running flag is still set, which is false once
                    // frames have been exported.
                    if (isStitching()) {
                        ToastUtil.show(context, R.string.save_failed, rotation);
                    }
                } else {
                    if (isStitching()) {
                        ToastUtil.show(context, com.dorratec.zyplay.R.string.device_ble_hint_error, rotation);
                    }
                    Logger.error(TAG, "panoramic error", e);
                }
                stopIfRunning();
            }

            @Override
            public void onCancel() {
                Logger.debug("cam_tl", "onCancel");
                // Removes the temp file, dismisses the dialog and clears the running flag.
                FileUtils2.delete(savePath);
                if (stitchDialog != null && stitchDialog.getFragmentManager() != null) {
                    stitchDialog.dismissAllowingStateLoss();
                }
                stopIfRunning();
            }
        });
    }

    /**
     * @param uri uri of the saved image
     */
    public void onSaved(@Nullable String uri) {

    }

    /**
     * stop panoramic mode if it is running
     */
    public void stopIfRunning() {
        // Acts only while the flag is set, so repeated calls publish 2 at most once per run. If
        // stopPanoramic throws, the later steps are skipped and the flag stays true.
        try {
            if (SettingsCache.isPanoramicRunning()) {
                DeviceManager.DeviceHolder.getInstance().stopPanoramic();
                SettingsCache.setPanoramicRunning(false);
                CameraUtils.resetStrengthCallback();
                setValue(2);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void resetCapture() {
        // Publishes 9 after sending the shoot command.
        CameraUtils.sendShootCommand();
        setValue(9);
    }

    @Override
    public void onActive() {
        CameraStateObservable.getInstance().addObserver(this);
    }

    @Override
    public void onInactive() {
        // Any running capture is stopped before the observer is removed.
        stopIfRunning();
        CameraStateObservable.getInstance().deleteObserver(this);
    }

    @Override
    public void update(Observable o, Object arg) {
        // Every camera-state notification stops the capture, whatever its argument.
        stopIfRunning();
    }
}
