/*
 * Declares the view and presenter pair for a media-info screen. The view supplies a context. The
 * presenter formats size, date and device text and keeps its state in a Bundle.
 */
package com.dorratec.zyplay.app.player;

import android.os.Bundle;

import ui.ContextProvider;
import ui.MvpView;
import ui.Playable;

public interface MediaInfoContract {
    interface MediaInfoView extends MvpView<MediaInfoPresenter>, ContextProvider {
    }

    interface MediaInfoPresenter extends Playable {
        void saveState(Bundle outState);

        void restoreState(Bundle savedInstanceState);

        String getSize();

        String getDateText();

        String getDeviceText();
    }
}
