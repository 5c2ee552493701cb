/*
 * Presenter that links the settings view to a SensorHelper. In max-speed mode the sliders edit and
 * show each axis's second pair half (values). In normal mode they edit and show the first half
 * (offsets). Device replies reach the view through six listeners, each guarded by the mode, so
 * only the active half is shown. initialize must create the helper before any other call. start
 * calls bindDevice, which clears the listeners, so a mode change that runs refreshCallbacks is
 * needed after start for replies to reach the view.
 */
package app.orientation2;

import android.content.Context;
import android.widget.CompoundButton;

public class SettingsPresenterImpl implements SettingsContract.SettingsPresenter {
    public SensorHelper sensorHelper;
    public SettingsContract.SettingsView view;
    public boolean isMaxSpeedMode = false;
    /**
     * While true, the change methods skip device writes; refreshCallbacks sets it around the
     * slider-maximum change.
     */
    public boolean suppressUserInput = false;

    public SettingsPresenterImpl(SettingsContract.SettingsView view) {
        this.view = view;
        view.setPresenter(this);
    }

    /**
     * The three InMax helpers update the view only in max-speed mode, and the InNormal ones only
     * outside it.
     */
    private void updatePitchInMax(int value) {
        if (isMaxSpeedMode) {
            view.setPitchText(String.valueOf(value));
            view.setPitchProgress(value);
        }
    }

    private void updateRollInMax(int value) {
        if (isMaxSpeedMode) {
            view.setRollText(String.valueOf(value));
            view.setRollProgress(value);
        }
    }

    private void updateYawInMax(int value) {
        if (isMaxSpeedMode) {
            view.setYawText(String.valueOf(value));
            view.setYawProgress(value);
        }
    }

    private void updatePitchInNormal(int value) {
        if (!isMaxSpeedMode) {
            view.setPitchText(String.valueOf(value));
            view.setPitchProgress(value);
        }
    }

    private void updateRollInNormal(int value) {
        if (!isMaxSpeedMode) {
            view.setRollText(String.valueOf(value));
            view.setRollProgress(value);
        }
    }

    private void updateYawInNormal(int value) {
        if (!isMaxSpeedMode) {
            view.setYawText(String.valueOf(value));
            view.setYawProgress(value);
        }
    }

    @Override
    public void initialize(Context context) {
        sensorHelper = new SensorHelper();
        // Orientation is always set to portrait here.
        sensorHelper.initialize(context, true);
    }

    @Override
    public void start() {
        sensorHelper.bindDevice();
    }

    @Override
    public void changePitch(int value) {
        // Max-speed mode writes the pair's second half and normal mode writes the first; changeYaw
        // and changeRoll follow the same rule.
        if (suppressUserInput) return;
        if (isMaxSpeedMode) {
            sensorHelper.updatePitch(value);
        } else {
            sensorHelper.updatePitchOther(value);
        }
    }

    @Override
    public void enterMaxSpeedMode() {
        // Does nothing if already in max-speed mode, unlike setMaxSpeedMode, which always
        // refreshes.
        if (isMaxSpeedMode) return;
        isMaxSpeedMode = true;
        view.setMaxSpeedChecked(true);
        view.setNormalModeChecked(false);
        refreshCallbacks();
    }

    @Override
    public void setMaxSpeedMode(boolean enabled) {
        isMaxSpeedMode = enabled;
        view.setMaxSpeedChecked(enabled);
        view.setNormalModeChecked(!isMaxSpeedMode);
        refreshCallbacks();
    }

    @Override
    public void exitMaxSpeedMode() {
        if (!isMaxSpeedMode) return;
        isMaxSpeedMode = false;
        view.setMaxSpeedChecked(false);
        view.setNormalModeChecked(true);
        refreshCallbacks();
    }

    @Override
    public void changeYaw(int value) {
        if (suppressUserInput) return;
        if (isMaxSpeedMode) {
            sensorHelper.updateYaw(value);
        } else {
            sensorHelper.updateYawOther(value);
        }
    }

    /**
     * Registering each listener calls it at once with the cached value. In max-speed mode the
     * pitch listener shows values[0], and the pitch-other call with offsets[0] is filtered out by
     * its mode guard.
     */
    public final void refreshCallbacks() {
        suppressUserInput = true;
        if (isMaxSpeedMode) {
            view.setSeekBarMax(100);
        } else {
            view.setSeekBarMax(50);
        }
        // Cleared before the listeners are set, so only the slider-maximum change is shielded.
        suppressUserInput = false;
        sensorHelper.setPitchCallback(value -> updatePitchInMax(value));
        sensorHelper.setRollCallback(value -> updateRollInMax(value));
        sensorHelper.setYawCallback(value -> updateYawInMax(value));

        sensorHelper.setPitchOtherCallback(value -> updatePitchInNormal(value));
        sensorHelper.setRollOtherCallback(value -> updateRollInNormal(value));
        sensorHelper.setYawOtherCallback(value -> updateYawInNormal(value));
    }

    @Override
    public void onSensingToggled(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            sensorHelper.enableSensing();
        } else {
            sensorHelper.stopSensing();
        }
    }

    @Override
    public void changeRoll(int value) {
        if (suppressUserInput) return;
        if (isMaxSpeedMode) {
            sensorHelper.updateRoll(value);
        } else {
            sensorHelper.updateRollOther(value);
        }
    }

    @Override
    public void showYawLabel(int value) {
        // The three show...Label methods change only the text, with no device write and no mode
        // check.
        view.setYawText(String.valueOf(value));
    }

    @Override
    public void pauseSensing() {
        sensorHelper.pauseThenResume();
    }

    @Override
    public void showPitchLabel(int value) {
        view.setPitchText(String.valueOf(value));
    }

    @Override
    public void showRollLabel(int value) {
        view.setRollText(String.valueOf(value));
    }

    @Override
    public void release() {
        sensorHelper.release();
    }

    @Override
    public void setSensorHelper(SensorHelper helper) {
        // Swaps the helper without moving any listeners to it, so refreshCallbacks must run again
        // for the view to get updates.
        sensorHelper = helper;
    }
}
