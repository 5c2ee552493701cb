/*
 * Contract between the speed-settings screen and its presenter. The view exposes setters for each
 * axis's label text and slider progress, the two mode checkboxes and the slider maximum. The
 * presenter receives slider moves, label previews, mode switches, the sensing toggle and lifecycle
 * calls inherited from ManagedComponent.
 */
package app.orientation2;

import android.content.Context;
import android.widget.CompoundButton;

import app.logging.BaseView;
import app.logging.ManagedComponent;

public class SettingsContract {
    public interface SettingsView extends BaseView<SettingsPresenter> {
        void setYawText(String text);
        void setRollText(String text);
        void setPitchText(String text);
        void setNormalModeChecked(boolean checked);
        void setPitchProgress(int progress);
        void setYawProgress(int progress);
        void setRollProgress(int progress);
        void setMaxSpeedChecked(boolean checked);
        /**
         * SettingsPresenterImpl sets 100 in max-speed mode and 50 otherwise.
         */
        void setSeekBarMax(int max);
    }

    public interface SettingsPresenter extends ManagedComponent {
        /**
         * Creates the sensor helper and looks up the rotation sensor.
         * @param context context for sensor access
         */
        void initialize(Context context);

        void setMaxSpeedMode(boolean enabled);
        void enterMaxSpeedMode();
        void exitMaxSpeedMode();
        void changeYaw(int progress);
        void showYawLabel(int progress);
        void changeRoll(int progress);
        void showRollLabel(int progress);
        void changePitch(int progress);
        void showPitchLabel(int progress);
        /**
         * In SettingsPresenterImpl, checked enables sensing and unchecked stops it.
         */
        void onSensingToggled(CompoundButton buttonView, boolean isChecked);
        void setSensorHelper(SensorHelper helper);
        /**
         * Restarts the pause-and-reset step, so the phone's current pose becomes the new zero.
         */
        void pauseSensing();
    }
}
