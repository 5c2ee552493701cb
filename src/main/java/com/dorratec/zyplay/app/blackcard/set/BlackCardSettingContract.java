/*
 * Pairs a settings view that can hide its two calibration rows with a presenter that only needs
 * the Playable lifecycle.
 */
package com.dorratec.zyplay.app.blackcard.set;

import ui.MvpView;
import ui.Playable;

public interface BlackCardSettingContract {

    interface View2 extends MvpView<Presenter> {
        void hideSixSideCalibration();
        void hideMotorCalibration();
    }

    interface Presenter extends Playable {
    }
}
