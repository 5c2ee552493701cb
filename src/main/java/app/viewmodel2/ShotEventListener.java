/*
 * Turns stabilizer notifications into updates on a GoproViewModel. Number 57 sets the video format
 * at once on the calling thread; every other number is handled on the main thread, because the
 * LiveData setValue call needs it there.
 */
package app.viewmodel2;

import android.util.Pair;

import com.dorratec.device.Stabilizer;
import com.dorratec.zyplay.app.sport.settings.VideoFormat;

import app.common.Logger;
import app.muxer.UiUtils;

import params.ParamManager;

import app.capture.mode.SpcMode;

import app.storage.SportModeHelper;

public class ShotEventListener implements Stabilizer.DualValueListener {

    public final GoproViewModel viewModel;

    public ShotEventListener(GoproViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onValueChanged(final int number, final int value) {
        Logger.debug("number = " + number + " | value = " + value);

        if (number == 57) {
            // Value 1 selects PAL; any other value selects NTSC.
            VideoFormat videoFormat = value == 1 ? VideoFormat.PAL : VideoFormat.NTSC;
            ParamManager.AppSettings.getInstance().setVideoFormat(videoFormat);
            return;
        }

        UiUtils.runOnMainThread(() -> {
            if (number == GoproViewModel.CMD_SUB_MODE) {
                viewModel.ready = false;
                viewModel.subMode = value;
                // Removing before posting keeps at most one pending fallback, so each new sub-mode
                // notification restarts the 500 ms wait.
                viewModel.handler.removeCallbacks(viewModel.fallbackRunnable);
                viewModel.handler.postDelayed(viewModel.fallbackRunnable, 500);
            } else if (number == GoproViewModel.CMD_VIDEO_MODE_INFO) {
                // Example: a sub-mode arrives at 0 ms and mode info at 200 ms, so the fallback at
                // 500 ms sees ready true and does nothing; without the mode info, it builds the
                // mode from the previous mode and the new sub-mode.
                viewModel.ready = true;
                viewModel.mode = value;
                SpcMode mode = SportModeHelper.createModeFromQuery(value, viewModel.subMode);
                if (mode != null) {
                    viewModel.modeLiveData.setValue(mode);
                }
            } else {
                viewModel.pairLiveData.setValue(new Pair<>(number, value));
            }
        });
    }

}
