/*
 * Routes speed-screen input to a PermissionUtil helper and routes helper readings back to the
 * view, in one of two modes. maxSpeedMode picks which helper setter each seek call reaches and
 * which of the paired helper listeners may update the view. The helper must exist, from initSensor
 * or setSensorHelper, before any seek, switch, pause, start or release call, and the view is fixed
 * at construction.
 */
package app.sensor.control;

import android.content.Context;
import android.widget.CompoundButton;

public class SpeedPresenter implements SpeedContract.Presenter {

    public PermissionUtil sensorHelper;

    public boolean                     maxSpeedMode = false;
    /**
     * True only while refreshSpeedViews changes the seek-bar maximum; the seek handlers return
     * early then, so progress the view reports as a side effect of that change is not written to
     * the helper.
     */
    public boolean                     updating     = false;
    public SpeedContract.View2         view;

    @Override
    public void onLowSpeedSeek(int progress) {
        if (updating) {
            return;
        }
        if (maxSpeedMode) {
            sensorHelper.setMaxModeLowSpeed(progress);
        } else {
            sensorHelper.setLowSpeed(progress);
        }
    }

    @Override
    public void onHighSpeedSeek(int progress) {
        if (updating) {
            return;
        }
        if (maxSpeedMode) {
            sensorHelper.setMaxModeHighSpeed(progress);
        } else {
            sensorHelper.setHighSpeed(progress);
        }
    }

    @Override
    public void initSensor(Context mCameraView) {
        // Builds a fresh helper on every call, replacing any helper set earlier through
        // setSensorHelper.
        sensorHelper = new PermissionUtil();
        sensorHelper.init(mCameraView, true);
    }

    @Override
    public void showSpeedProgress(int progress) {

        view.setSpeedText(String.valueOf(progress));
    }

    @Override
    public void enableMaxSpeedMode() {
        // Returns without touching the view when the mode already matches; disableMaxSpeedMode
        // mirrors this check.
        if (maxSpeedMode) {
            return;
        }
        maxSpeedMode = true;
        view.setMaxSpeedState(true);
        view.setStartEnabled(false);
        refreshSpeedViews();
    }

    @Override
    public void pauseSensor() {
        sensorHelper.pause();
    }

    @Override
    public void disableMaxSpeedMode() {
        if (!maxSpeedMode) {
            return;
        }
        maxSpeedMode = false;
        view.setMaxSpeedState(false);
        view.setStartEnabled(true);
        refreshSpeedViews();
    }

    /**
     * Sets the seek-bar maximum, 100 in max-speed mode and 50 otherwise, inside the updating
     * guard, then registers listeners for both modes; each listener checks maxSpeedMode when it
     * fires, so only readings for the mode in force at that moment reach the view.
     */
    public final void refreshSpeedViews() {
        updating = true;
        if (maxSpeedMode) {
            view.setSeekBarMax(100);
        } else {
            view.setSeekBarMax(50);
        }
        updating = false;
        sensorHelper.setMaxModeTargetSpeedListener(average -> {
            if (maxSpeedMode) {
                view.setTargetSpeedText(String.valueOf(average));
                view.setMaxSpeedProgress(average);
            }
        });
        sensorHelper.setMaxModeLowSpeedListener(avg -> {
            if (maxSpeedMode) {
                view.setLowSpeedText(String.valueOf(avg));
                view.setSpeedValue(avg);
            }
        });
        sensorHelper.setMaxModeSpeedListener(rotAngle -> {
            if (maxSpeedMode) {
                view.setSpeedText(String.valueOf(rotAngle));
                view.setMinSpeedProgress(rotAngle);
            }
        });
        sensorHelper.setTargetSpeedListener(average -> {
            if (!maxSpeedMode) {
                view.setTargetSpeedText(String.valueOf(average));
                view.setMaxSpeedProgress(average);
            }
        });
        sensorHelper.setLowSpeedListener(avg -> {
            if (!maxSpeedMode) {
                view.setLowSpeedText(String.valueOf(avg));
                view.setSpeedValue(avg);
            }
        });
        sensorHelper.setSpeedListener(rotAngle -> {
            if (!maxSpeedMode) {
                view.setSpeedText(String.valueOf(rotAngle));
                view.setMinSpeedProgress(rotAngle);
            }
        });
    }

    @Override
    public void setMaxSpeedMode(boolean isMaxSpeedMode) {
        // Unlike enableMaxSpeedMode and disableMaxSpeedMode, this always updates the view and
        // re-registers listeners, even when the mode is unchanged.
        maxSpeedMode = isMaxSpeedMode;
        view.setMaxSpeedState(maxSpeedMode);
        view.setStartEnabled(!maxSpeedMode);
        refreshSpeedViews();
    }

    @Override
    public void showTargetSpeed(int progress) {

        view.setTargetSpeedText(String.valueOf(progress));
    }

    /**
     * Same guard and mode split as the seek handlers, sending progress to setMaxModeSpeed or
     * setSpeed.
     */
    @Override
    public void onHighSpeedChanged(int progress) {
        if (updating) {
            return;
        }
        if (maxSpeedMode) {
            sensorHelper.setMaxModeSpeed(progress);
        } else {
            sensorHelper.setSpeed(progress);
        }
    }

    @Override
    public void onSpeedSwitchChanged(CompoundButton button, boolean checked) {
        // The switch only turns the helper on or off; maxSpeedMode is not changed.
        if (checked) {
            sensorHelper.enable();
        } else {
            sensorHelper.disable();
        }
    }

    @Override
    public void setSensorHelper(PermissionUtil sensorHelper) {
        this.sensorHelper = sensorHelper;
    }

    @Override
    public void showLowSpeed(int progress) {

        view.setLowSpeedText(String.valueOf(progress));
    }

    @Override
    public void release() {
        sensorHelper.release();
    }

    @Override
    public void start() {
        sensorHelper.start();
    }

    /**
     * Registers itself with the view straight away, so the view can reach this presenter as soon
     * as construction ends.
     */
    public SpeedPresenter(SpeedContract.View2 view) {
        this.view = view;
        this.view.setPresenter(this);
    }
}
