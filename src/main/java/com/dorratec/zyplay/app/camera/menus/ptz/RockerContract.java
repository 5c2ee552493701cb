/*
 * Contract between the rocker view, which displays the power and working modes, and its presenter,
 * which turns reset, joystick, button and power-mode input into device commands.
 */
package com.dorratec.zyplay.app.camera.menus.ptz;

import com.dorratec.protocol.constants.PowerMode;
import com.dorratec.protocol.constants.WorkingMode;

import ui.MvpView;
import ui.Playable;

public interface RockerContract {

    interface RockerView2 extends MvpView<RockerPresenter> {
        void showPowerMode(PowerMode mode);
        void showWorkingMode(WorkingMode mode);
    }


    interface RockerPresenter extends Playable {
        void resetPosition();
        void loadState();
        void setPowerMode(PowerMode mode);
        void stopMotion();
        void onJoystickMoved(int minorAngle, int distance);
        void onButtonClicked(int id);
    }
}
