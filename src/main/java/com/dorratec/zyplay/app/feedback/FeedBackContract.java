/*
 * Pairs the support-feedback dialog with its presenter. The view supplies device facts (brand,
 * model, device id, camera info and sizes) and the typed model name, and carries out display
 * changes. The presenter takes a PhoneInfo passed in from outside and handles the submit.
 */
package com.dorratec.zyplay.app.feedback;

import android.util.Size;

import androidx.annotation.NonNull;

import com.dorratec.zyplay.app.data.db.entities.PhoneInfo;

import java.util.List;
import java.util.Map;

import ui.MvpView;
import ui.Playable;

public interface FeedBackContract {

    interface FeedBackContractView extends MvpView<FeedBackContractPresenter> {

        void showMarketingName(String marketingName);

        String getModelInput();

        void hide();

        void showError(int strResId);

        void disableInput();

        @NonNull
        String getDeviceId();

        void showResolutions(String frontResolution, String rearResolution);

        void enableInput();

        Map<String, String> getCameraInfos();

        /**
         * Sizes per camera; DialogFeedBackPresenter reads key "1" for front and key "0" for rear.
         */
        Map<String, List<Size>> getSupportedSizes();

        boolean isActivityAlive();

        String getBrand();

        String getModel();
    }

    interface FeedBackContractPresenter extends Playable {

        void setPhoneInfo(PhoneInfo phoneInfo);

        void submit();
    }

}
