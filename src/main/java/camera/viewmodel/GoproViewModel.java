/*
 * Keeps the camera's mode, video format, model and resolution values in LiveData by querying the
 * device through DeviceManager and listening for its pushed notifications. init queries parameter
 * 57 and then reads the mode in two steps: a CMD_GET_SUB_MODE query whose result triggers a
 * CMD_SET_SUB_MODE query, after which both results select an SpcMode. Pushed 171 and 172
 * notifications update videoMode, subMode and modeSynced, and fallbackRunnable on the handler
 * covers a 172 that arrives late. The static accessors let the callback classes and the anonymous
 * listener reach this state and the private methods.
 */
package camera.viewmodel;

import android.os.Handler;
import android.util.Pair;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.muxer.Logger;
import util.RecordGuard;

import com.dorratec.device.DeviceManager;
import com.dorratec.device.Stabilizer;
import com.dorratec.protocol.message.bl.wifi.device.PhotoInfoNumber;
import com.dorratec.zyplay.app.sport.gopro.GoproVersion;
import com.dorratec.zyplay.app.sport.param.ParamSubItem;
import com.dorratec.zyplay.app.sport.settings.VideoFormat;

import callback.ResultCallback;

import product.ProductViewModel;

import gopro.SpcMode;

import sport.GoproSettings;

public class GoproViewModel extends ViewModel {
    /**
     * Each of these numbers is used both as a query in the two-step mode read and as a pushed
     * notification number: 171 carries the video sub-mode, and 172 the sub-mode that completes the
     * pair.
     */
    public static final int CMD_GET_SUB_MODE = 171;
    public static final int CMD_SET_SUB_MODE = 172;
    
    public MutableLiveData<ParamSubItem> paramLiveData;
    public MutableLiveData<Pair<Integer, Integer>> resolutionLiveData = new MutableLiveData<>();
    public MutableLiveData<SpcMode> modeLiveData;
    public Handler handler = new Handler();
    /**
     * Starts true, so fallbackRunnable does nothing until a 171 notification clears the flag; a
     * 172 notification sets it again.
     */
    public boolean modeSynced = true;
    public int videoMode;
    public int subMode;
    // Applies the last known mode if no sub-mode notification arrived in time
    public Runnable fallbackRunnable = new Runnable() {
        @Override
        public void run() {
            if (modeSynced) {
                return;
            }
            Logger.info("\u5907\u7528\u65b9\u6848\u5207\u6362\u6a21\u5f0f");
            // Uses the stored subMode from the previous 172 with the new videoMode. For example,
            // subMode 5 and a newly notified video value of 2 look up findMode(5, 2).
            SpcMode spcMode = ProductViewModel.findMode(subMode, videoMode);
            if (spcMode != null) {
                modeLiveData.setValue(spcMode);
            }
        }
    };
    
    public static void onVideoFormat(Integer format) {
        Logger.info("\u8bf7\u6c42GoPro\u7684\u89c6\u5c4f\u6a21\u5f0f\uff0c\u8fd4\u56de\u7801\u4e3a = " + format);

        // Only 1 switches the stored setting to PAL, and any other code leaves it unchanged. The
        // 57 notification in registerListeners differs, because it sets NTSC for every other
        // value.
        if (format == 1) {
            GoproSettings.Holder.getInstance().setVideoFormat(VideoFormat.PAL);
        }
    }
    
    public static void dispatchVideoFormat(Integer format) {
        onVideoFormat(format);
    }
    
    public static void requestModeFrom(GoproViewModel viewModel) {
        viewModel.queryMode();
    }
    
    public static void handleSubModeResultFrom(GoproViewModel viewModel, Integer videoSubMode, Integer photoSubMode) {
        viewModel.handleSubModeResult(videoSubMode, photoSubMode);
    }
    
    public static void sendSubModeFrom(GoproViewModel viewModel, Integer subMode) {
        viewModel.sendSubModeSet(subMode);
    }
    
    public static boolean isModeSynced(GoproViewModel viewModel) {
        return viewModel.modeSynced;
    }
    
    public static boolean setModeSynced(GoproViewModel viewModel, boolean synced) {
        viewModel.modeSynced = synced;
        return synced;
    }
    
    public static int getVideoMode(GoproViewModel viewModel) {
        return viewModel.videoMode;
    }
    
    public static int setVideoMode(GoproViewModel viewModel, int mode) {
        viewModel.videoMode = mode;
        return mode;
    }
    
    public static Runnable getFallbackRunnable(GoproViewModel viewModel) {
        return viewModel.fallbackRunnable;
    }
    
    public static Handler getHandler(GoproViewModel viewModel) {
        return viewModel.handler;
    }

    public void applyMode(SpcMode spcMode) {
        // Sends the mode and sub-mode to the device with no result callback, so this method itself
        // never touches modeLiveData or modeSynced.
        DeviceManager.getInstance().setMode(spcMode.getMode(), spcMode.getSubMode(), null);
    }
    
    @Override
    public void onCleared() {
        super.onCleared();
        // Clears the listener set in registerListeners and drops a pending fallback and retry so
        // none reaches a cleared instance.
        DeviceManager.getInstance().setPairListener(null);
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
        
    }
    
    public void init() {
        DeviceManager.getInstance().queryParam(57, new VideoFormatCallback());
        queryMode();
    }
    
    public final void queryMode() {
        // First step of a mode read: SubModeCallback passes the result on to sendSubModeSet.
        // Errors are dropped, which ends the chain silently.
        DeviceManager.getInstance().queryParam(CMD_GET_SUB_MODE, new SubModeCallback(this));
    }
    
    public static int getSubMode(GoproViewModel viewModel) {
        return viewModel.subMode;
    }
    
    public static int setSubMode(GoproViewModel viewModel, int mode) {
        viewModel.subMode = mode;
        return mode;
    }
    
    public static MutableLiveData peekModeLiveData(GoproViewModel viewModel) {
        return viewModel.modeLiveData;
    }
    
    public static MutableLiveData peekResolutionLiveData(GoproViewModel viewModel) {
        return viewModel.resolutionLiveData;
    }
    
    private void handleSubModeResult(Integer videoSubMode, Integer photoSubMode) {
        // The code treats a photo sub-mode of 65535 as a failed read and runs queryMode again
        // after 1000 ms. Each further failure schedules another retry, unless onCleared has set
        // the handler to null.
        if (photoSubMode == 65535) {
            Logger.info("\u83b7\u53d6\u5b50\u6a21\u5f0f\u5931\u8d25\uff0c1s\u540e\u91cd\u65b0\u83b7\u53d6");
            if (handler != null) {
                handler.postDelayed(this::queryMode, 1000L);
            }
            return;
        }
        
        this.videoMode = videoSubMode;
        // findMode takes the photo sub-mode first and the video sub-mode second, the same order
        // the 172 notification path uses.
        SpcMode spcMode = ProductViewModel.findMode(photoSubMode, videoSubMode);
        if (spcMode != null) {
            modeLiveData.setValue(spcMode);
        }
        
    }
    
    private void sendSubModeSet(Integer subMode) {
        // Second step: ModeResultCallback keeps the first result as the video sub-mode and passes
        // it, together with this query's result, to handleSubModeResult.
        DeviceManager.getInstance().queryParam(CMD_SET_SUB_MODE, new ModeResultCallback(this, subMode));
    }
    
    // 设置新的参数
    public void setParam(ParamSubItem paramSubItem) {
        paramLiveData.setValue(paramSubItem);
    }
    
    public MutableLiveData<ParamSubItem> getParamLiveData() {
        if (paramLiveData == null) {
            paramLiveData = new MutableLiveData<>();
        }
        return paramLiveData;
    }
    
    public MutableLiveData<Pair<Integer, Integer>> getResolutionLiveData() {
        return resolutionLiveData;
    }
    
    public MutableLiveData<SpcMode> getModeLiveData() {
        if (modeLiveData == null) {
            modeLiveData = new MutableLiveData<>();
        }
        return modeLiveData;
    }
    
    public void registerListeners() {
        // Reads the device name. Names containing HERO6 are checked before HERO5, and any other
        // name leaves the stored version unchanged.
        DeviceManager.getInstance().queryPhotoInfo(PhotoInfoNumber.NAME, new ResultCallback<String>() {
            @Override
            public void onError(Throwable throwable) {
                Logger.error("请求GoPro的名称 failed ", throwable);
            }
            
            @Override
            public void call(String value) {
                Logger.info("请求GoPro的名称，为 = " + value);
                if (value.contains("HERO6")) {
                    GoproSettings.Holder.getInstance().setGoproVersion(GoproVersion.GOPRO_6);
                } else if (value.contains("HERO5")) {
                    GoproSettings.Holder.getInstance().setGoproVersion(GoproVersion.GOPRO_5);
                }

            }
        });
        DeviceManager.DeviceManagerHolder.getInstance().setPairListener(new Stabilizer.PairListener() {
            // Routes a pushed value by number: 171 opens the 500 ms fallback window, 172 closes it
            // and publishes the matched mode, and any other number goes to resolutionLiveData as a
            // (number, value) pair.
            private void handleCommand(int command, int value) {
                if (command == CMD_GET_SUB_MODE) {
                    GoproViewModel.setModeSynced(GoproViewModel.this, false);
                    GoproViewModel.setVideoMode(GoproViewModel.this, value);
                    // Removing before posting restarts the window, so several 171 notifications in
                    // a row produce a single fallback 500 ms after the last one.
                    GoproViewModel.getHandler(GoproViewModel.this).removeCallbacks(GoproViewModel.getFallbackRunnable(GoproViewModel.this));
                    // For example, a 171 notification with value 2 sets videoMode to 2. If a 172
                    // notification with value 5 follows within 500 ms, findMode(5, 2) is published
                    // and the fallback returns early; otherwise the fallback uses the older
                    // subMode.
                    GoproViewModel.getHandler(GoproViewModel.this).postDelayed(GoproViewModel.getFallbackRunnable(GoproViewModel.this), 500L);
                } else if (command == CMD_SET_SUB_MODE) {
                    GoproViewModel.setModeSynced(GoproViewModel.this, true);
                    GoproViewModel.setSubMode(GoproViewModel.this, value);
                    SpcMode spcMode = ProductViewModel.findMode(value, GoproViewModel.getVideoMode(GoproViewModel.this));
                    if (spcMode != null) {
                        GoproViewModel.peekModeLiveData(GoproViewModel.this).setValue(spcMode);
                    }
                } else {
                    GoproViewModel.peekResolutionLiveData(GoproViewModel.this).setValue(new Pair(command, value));
                }

            }

            @Override
            public void onNotify(int number, int value) {
                Logger.debug("number = " + number + " | value = " + value);
                if (number == 57) {
                    // Handled directly on the notifying thread and touches no LiveData: value 1
                    // selects PAL and any other value NTSC.
                    GoproSettings.Holder.getInstance().setVideoFormat((value == 1) ? VideoFormat.PAL : VideoFormat.NTSC);
                } else {
                    // handleCommand calls setValue on LiveData, so it is handed to
                    // RecordGuard.runOnMainThread rather than run on the notifying thread.
                    RecordGuard.runOnMainThread(() -> this.handleCommand(number, value));
                }

            }
        });
    }
}
