/*
 * Tracks a stabiliser's sub-mode, video format and status through LiveData. Polling starts in
 * init: command 171's reply becomes the index for command 172, and the two go to ModeFactory.
 * Pushed events are handled by the listener from fetchGoProInfo. There, a 171 event arms a 500 ms
 * fallback and a 172 event resolves the mode directly. Both paths share subModeIndex, subModeValue
 * and handler. getModeLiveData and getParamLiveData must be called before replies arrive, because
 * the handlers and saveParam use the fields directly.
 */
package app.viewmodel3;

import android.os.Handler;
import android.util.Pair;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import callback.ValueCallback;
import app.capture.mode.SpcMode;
import app.core.ModeFactory;
import app.muxer.Logger;
import app.media3.ViewUtils;

import com.dorratec.device.DeviceManager;
import com.dorratec.device.Stabilizer;
import com.dorratec.protocol.message.bl.wifi.device.PhotoInfoNumber;
import com.dorratec.zyplay.app.sport.gopro.GoproVersion;
import com.dorratec.zyplay.app.sport.param.ParamSubItem;
import com.dorratec.zyplay.app.sport.settings.VideoFormat;

import settings.AppSettings;

public class StabilizerViewModel extends ViewModel {
    /**
     * Used both as the command sent for the sub-mode index and as the event number the device
     * pushes.
     */
    public static final int CMD_START_SUB_MODE = 171;
    public static final int CMD_QUERY_SUB_MODE = 172;

    public MutableLiveData<ParamSubItem> paramLiveData;
    /**
     * 子模式 SubMode
     */
    public MutableLiveData<SpcMode> modeLiveData;
    /**
     * 状态
     */
    public MutableLiveData<Pair<Integer, Integer>> statusLiveData = new MutableLiveData<>();

    /**
     * Written by both the polling reply and 171 events; read when a mode is built.
     */
    public int subModeIndex;
    /**
     * Set only by 172 events; the fallback reuses it with a newer index.
     */
    public int subModeValue;

    @Override
    public void onCleared() {
        super.onCleared();
        // Drops the device listener, the pending fallback and any pending retry so none calls
        // into this cleared instance.
        DeviceManager.InstanceHolder.getInstance().setListener(null);
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
    }

    public void init() {
        // 57: video format (PAL / NTSC)
        DeviceManager.InstanceHolder.getInstance().sendCommand(57, new VideoModeCallback());
        // The format query and the sub-mode chain run independently; their replies can arrive in
        // either order.
        requestSubModeStart();
    }

    public final void requestSubModeStart() {
        DeviceManager.InstanceHolder.getInstance().sendCommand(CMD_START_SUB_MODE, new FollowUpCallback(this));
    }

    public static void handleSubModeStart(StabilizerViewModel viewModel, Integer index) {
        viewModel.requestSubMode(index);
    }


    /**
     * 请求子模式
     */
    private void requestSubMode(Integer index) {
        DeviceManager.InstanceHolder.getInstance().sendCommand(CMD_QUERY_SUB_MODE, new PairCallback(this, index));
    }

    public static void handleSubModeResult(StabilizerViewModel viewModel, Integer index, Integer value) {
        viewModel.onSubModeResult(index, value);
    }

    private void onSubModeResult(Integer index, Integer value) {
        // 65535 means the device has no final sub-mode yet. The retry restarts from command 171,
        // so the index is read again. It repeats every second until another value arrives or
        // onCleared nulls handler.
        if (value == 65535) {
            Logger.info("获取子模式失败，1s后重新获取");
            // 设备没有返回最终的子模式，重新获取
            if (handler != null) {
                handler.postDelayed(this::requestSubModeStart, 1000);
            }
            return;
        }
        this.subModeIndex = index;
        // A null mode leaves the LiveData unchanged, but the index is still recorded.
        SpcMode mode = ModeFactory.createModeFromQuery(value, index);
        if (mode != null) {
            modeLiveData.setValue(mode);
        }
    }

    public MutableLiveData<SpcMode> getModeLiveData() {
        if (modeLiveData == null) {
            modeLiveData = new MutableLiveData<>();
        }
        return modeLiveData;
    }

    public void setMode(SpcMode mode) {
        // The null callback means no reply to the mode change is observed here; the new mode comes
        // back through events.
        DeviceManager.InstanceHolder.getInstance().sendMode(mode.getRecordType(), mode.getGroup(), null);
    }

    public MutableLiveData<ParamSubItem> getParamLiveData() {
        if (paramLiveData == null) {
            paramLiveData = new MutableLiveData<>();
        }
        return paramLiveData;
    }

    public void fetchGoProInfo() {
        DeviceManager.InstanceHolder.getInstance().queryInfo(PhotoInfoNumber.NAME, new ValueCallback<String>() {
            @Override
            public void call(String rsp) {
                Logger.info("请求GoPro的名称，为 = " + rsp);
                // HERO6 is tested first; any name matching neither leaves the stored version
                // unchanged.
                if (rsp.contains("HERO6")) {
                    AppSettings.SettingsHolder.getInstance().setGoproVersion(GoproVersion.GOPRO_6);
                } else if (rsp.contains("HERO5")) {
                    AppSettings.SettingsHolder.getInstance().setGoproVersion(GoproVersion.GOPRO_5);
                }
            }

            @Override
            public void onError(Throwable e) {
                Logger.warn("请求GoPro的名称 failed ", e);
            }


        });
        // Replaces any previous device listener. Event 57 is stored directly: 1 gives PAL and any
        // other value gives NTSC. Other events are posted to the main thread because handleEvent
        // calls setValue.
        DeviceManager.InstanceHolder.getInstance().setListener(new Stabilizer.EventListener() {
            @Override
            public void onEvent(int number, int value) {
                Logger.debug("number = " + number + " | value = " + value);
                if (number == 57) {
                    AppSettings.SettingsHolder.getInstance().setVideoFormat(value == 1 ? VideoFormat.PAL : VideoFormat.NTSC);
                    return;
                }
                ViewUtils.runOnMainThread(() -> StabilizerViewModel.this.handleEvent(number, value));

            }
        });
    }

    /**
     * Bound to the looper of the thread that constructs the view model; both the retry and the
     * fallback use it.
     */
    public Handler handler = new Handler();
    /**
     * Cleared by a 171 event and set again by a 172 event, so the fallback acts only when no 172
     * event followed within 500 ms.
     */
    public boolean idle = true;
    public Runnable fallbackRunnable = new Runnable() {
        @Override
        public void run() {
            if (idle) {
                // idle的情况没有必要进行子模式的切换
                return;
            }
            Logger.info("备用方案切换模式");
            // Example: a 171 event with value 2 and no 172 within 500 ms builds the mode from the
            // last 172 value and index 2.
            SpcMode mode = ModeFactory.createModeFromQuery(subModeValue, subModeIndex);
            if (mode != null) {
                modeLiveData.setValue(mode);
            }
        }
    };


    private void handleEvent(int number, int value) {
        if (number == CMD_START_SUB_MODE) {
            idle = false;
            // 设置当前的子模式，将模式的 数值设置一下
            this.subModeIndex = value;
            // Removing first restarts the 500 ms window on repeated 171 events, so only the last
            // one can fire.
            handler.removeCallbacks(fallbackRunnable);
            handler.postDelayed(fallbackRunnable, 500);
        } else if (number == CMD_QUERY_SUB_MODE) {
            idle = true;
            // 将工作的模式查询数值设置一下
            this.subModeValue = value;
            // Uses the index from the latest 171 event, or an older one if none preceded this
            // event.
            SpcMode mode = ModeFactory.createModeFromQuery(value, this.subModeIndex);
            if (mode != null) {
                modeLiveData.setValue(mode);
            }
        } else {
            // Every other event number goes out unchanged as a (number, value) pair.
            this.statusLiveData.setValue(new Pair<>(number, value));
        }
    }


    public static void applyVideoMode(Integer value) {
        // 查询视屏的制式
        Logger.info("请求GoPro的视屏模式，返回码为 = " + value);
        // Only 1 is acted on; unlike the event path, other values leave the stored format as it
        // was.
        if (value == 1) {
            AppSettings.SettingsHolder.getInstance().setVideoFormat(VideoFormat.PAL);
        }
    }

    public void saveParam(ParamSubItem newSavedItem) {
        // Uses the field directly, so getParamLiveData must have created it.
        paramLiveData.setValue(newSavedItem);
    }

    public MutableLiveData<Pair<Integer, Integer>> getStatusLiveData() {
        return statusLiveData;
    }
}
