/*
 * Keeps the camera's capture mode, name-based version and video format in step with the device and
 * exposes them to the UI through LiveData. A mode query is a chain of calls: requestSubModeInfo
 * sends CMD_SUB_MODE, ModeRequestCallback sends the reply on through requestModeInfo as
 * CMD_VIDEO_MODE_INFO, and SubModeCallback hands both replies to onSubModeResponse, which builds
 * an SpcMode or retries the whole chain after one second. Notifications pushed by the stabilizer
 * reach ShotEventListener, registered in fetchGoproInfo, which writes ready, subMode and mode and
 * schedules fallbackRunnable on the shared handler. modeLiveData and paramItemLiveData are created
 * only by their getters, so those getters must be called before a mode or item is published.
 */
package app.viewmodel2;

import android.os.Handler;
import android.util.Pair;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.dorratec.device.DeviceManager;
import com.dorratec.protocol.message.bl.wifi.device.PhotoInfoNumber;
import com.dorratec.zyplay.app.sport.gopro.GoproVersion;
import com.dorratec.zyplay.app.sport.param.ParamSubItem;
import com.dorratec.zyplay.app.sport.settings.VideoFormat;

import app.callback2.ValueCallback2;
import app.storage.SportModeHelper;

import app.muxer.Logger;

import params.ParamManager;

import app.capture.mode.SpcMode;

public class GoproViewModel extends ViewModel {

    /**
     * These codes are sent as commands and also matched as notification numbers in
     * ShotEventListener.
     */
    public static final int CMD_SUB_MODE = 0xAB;
    public static final int CMD_VIDEO_MODE_INFO = 0xAC;

    /**
     * Holds any notification number and value pair that ShotEventListener does not treat as a mode
     * change; unlike the other LiveData fields it is created eagerly.
     */
    public MutableLiveData<Pair<Integer, Integer>> pairLiveData = new MutableLiveData<>();
    public MutableLiveData<ParamSubItem> paramItemLiveData;
    public MutableLiveData<SpcMode> modeLiveData;
    public Handler handler = new Handler();
    /**
     * Set to false by a sub-mode notification and back to true by the mode-info notification that
     * follows it; fallbackRunnable acts only while it is false.
     */
    public boolean ready = true;
    public int subMode;
    /**
     * Written only by ShotEventListener; onSubModeResponse updates subMode but leaves this field
     * alone.
     */
    public int mode;

    // Builds the mode from the last known values when the mode info notification did not follow in time
    public Runnable fallbackRunnable = new Runnable() {
        @Override
        public void run() {
            if (!ready) {
                Logger.info("备用方案切换模式");
                // The outer class name is needed because the local variable mode shadows the
                // field.
                SpcMode mode = SportModeHelper.createModeFromQuery(GoproViewModel.this.mode, subMode);
                if (mode != null) {
                    modeLiveData.setValue(mode);
                }
            }
        }
    };

    @Override
    public void onCleared() {
        super.onCleared();
        DeviceManager.getInstance().setStabilizerListener(null);
        if (handler != null) {
            // Cancels a pending fallback and any pending retry so neither can run after clearing.
            handler.removeCallbacksAndMessages(null);
            // Setting the handler to null makes the null check in onSubModeResponse skip the retry
            // once the model is cleared.
            handler = null;
        }
    }

    public void init() {
        // The 0x39 reply can only switch the format to PAL (see onVideoModeResponse); the mode
        // query chain starts right after.
        DeviceManager.getInstance().sendCommand(0x39, new GoproVideoModeCallback());
        requestSubModeInfo();
    }

    public final void requestSubModeInfo() {
        DeviceManager.getInstance().sendCommand(CMD_SUB_MODE, new ModeRequestCallback(this));
    }

    /**
     * The sub-mode reply is stored in the callback, so onSubModeResponse receives both values
     * together.
     */
    public static void requestModeInfo(GoproViewModel model, Integer subMode) {
        DeviceManager.getInstance().sendCommand(CMD_VIDEO_MODE_INFO, new SubModeCallback(model, subMode));
    }

    public static void retryRequest(GoproViewModel model) {
        model.requestSubModeInfo();
    }

    public MutableLiveData<ParamSubItem> getParamItemLiveData() {
        if (paramItemLiveData == null) {
            paramItemLiveData = new MutableLiveData<>();
        }
        return paramItemLiveData;
    }

    public MutableLiveData<Pair<Integer, Integer>> getPairLiveData() {
        return pairLiveData;
    }

    public MutableLiveData<SpcMode> getModeLiveData() {
        if (modeLiveData == null) {
            modeLiveData = new MutableLiveData<>();
        }
        return modeLiveData;
    }

    public void fetchGoproInfo() {
        // HERO6 is checked before HERO5; any other name leaves the stored version unchanged.
        DeviceManager.getInstance().queryPhotoInfo(PhotoInfoNumber.NAME, new ValueCallback2<String>() {
            @Override
            public void call(String value) {
                Logger.info("请求GoPro的名称，为 = " + value);
                if (value.contains("HERO6")) {
                    ParamManager.AppSettings.getInstance().setGoproVersion(GoproVersion.GOPRO_6);
                } else if (value.contains("HERO5")) {
                    ParamManager.AppSettings.getInstance().setGoproVersion(GoproVersion.GOPRO_5);
                }
            }

            @Override
            public void onError2(Throwable t) {
                Logger.error("请求GoPro的名称 failed ", t);
            }
        });
        // The listener holds this model until onCleared removes it.
        DeviceManager.getInstance().setStabilizerListener(new ShotEventListener(this));
    }

    public void setParamItem(ParamSubItem newSavedItem) {
        // Requires getParamItemLiveData to have been called first.
        paramItemLiveData.setValue(newSavedItem);
    }

    public void applyMode(SpcMode mode) {
        // A null callback means the result of the switch is not reported.
        DeviceManager.getInstance().setGoproMode(mode.getModeId(), mode.getSubModeId(), null);
    }

    /**
     * subMode is the reply to CMD_SUB_MODE and modeInfo the reply to CMD_VIDEO_MODE_INFO. For
     * example, modeInfo 0xFFFF schedules retryRequest after 1000 ms, which restarts from the
     * sub-mode query; any other value is combined with subMode, and a null result from
     * createModeFromQuery publishes nothing.
     */
    public static void onSubModeResponse(GoproViewModel viewModel, Integer subMode, Integer modeInfo) {
        // 0xFFFF marks a failed query
        if (modeInfo == 0xFFFF) {
            Logger.info("获取子模式失败，1s后重新获取");
            if (viewModel.handler != null) {
                viewModel.handler.postDelayed(() -> retryRequest(viewModel), 1000);
            }
        } else {
            viewModel.subMode = subMode;
            SpcMode mode = SportModeHelper.createModeFromQuery(modeInfo, subMode);
            if (mode != null) {
                viewModel.modeLiveData.setValue(mode);
            }
        }
    }

    public static void onVideoModeResponse(Integer code) {
        Logger.info("请求GoPro的视屏模式，返回码为 = " + code);
        // Only code 1 changes the setting; other codes keep the current format.
        if (code == 1) {
            ParamManager.AppSettings.getInstance().setVideoFormat(VideoFormat.PAL);
        }
    }
}
