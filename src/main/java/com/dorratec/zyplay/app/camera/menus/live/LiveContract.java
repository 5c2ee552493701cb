/*
 * Declares the live-start MVP pair: the view shows errors, exposes the camera view and switches
 * live type, and the presenter logs into a platform.
 */
package com.dorratec.zyplay.app.camera.menus.live;

import com.dorratec.android.CameraView;

import ui.Playable;
import ui.MvpView;
import ui.ContextProvider;

public class LiveContract {

    public interface View2 extends MvpView<LiveContract.Presenter>, ContextProvider {

        CameraView getCameraView();

        void showError(String error);

        void setLiveType(int type);
    }

    public interface Presenter extends Playable {

        void login(String platform);

    }
}
