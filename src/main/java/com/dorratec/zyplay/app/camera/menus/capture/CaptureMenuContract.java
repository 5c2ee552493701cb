/*
 * Declares how the capture menu's view and presenter talk to each other. The presenter, created
 * with a View2, registers itself as the view's presenter. It then calls back into the view for
 * titles, option lists, time-lapse panels and camera access, and receives the user's mode and
 * option choices.
 */
package com.dorratec.zyplay.app.camera.menus.capture;

import androidx.annotation.StringRes;

import com.dorratec.android.CameraView;
import com.dorratec.zyplay.app.camera.CameraActivity2;
import com.dorratec.zyplay.app.data.db.entities.CaptureOption;

import capturemenu.CaptureOptionAdapter;
import ui.MvpView;
import ui.Playable;

import java.util.List;

public interface CaptureMenuContract {

    interface View2 extends MvpView<Presenter> {
        void setTitle(@StringRes int titleResId);

        void showVideoTitle();

        void hidePhotoTitle();

        /**
         * The mode is the option-list kind the presenter passes in: 0 single shot, 1 panorama, 2
         * long exposure, 3 video.
         */
        void showOptions(List<CaptureOption> options, int mode);

        void hideOptions();

        void showDuration(String duration);

        void showTimeLapsePanel();


        CameraView getCameraView();

        void showTimeLapseMovingPanel();

        boolean isVideoMode();


        CameraActivity2 getCameraActivity();

        void showPictureMode(int pictureMode);
    }

    interface Presenter extends Playable {

        void showVideoOptions();

        void showLongExposureOptions();

        void showPanoramaOptions();

        void showPhotoOptions();

        void onOptionClick(CaptureOptionAdapter adapter, int position);

        /**
         * The presenter treats this argument as the checked radio-button resource id, not as a
         * capture mode number.
         */
        void onModeChecked(int mode);
    }
}
