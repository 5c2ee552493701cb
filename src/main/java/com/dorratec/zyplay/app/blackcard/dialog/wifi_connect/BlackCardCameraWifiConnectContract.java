/*
 * Declares the presenter and view pair for the camera Wi-Fi connection dialog. The presenter
 * receives user and timer events and drives the view through its show, highlight and dismiss
 * calls, while the view hands inputs such as the chosen brand, the password state and the entered
 * SSID and password back to the presenter on request.
 */
package com.dorratec.zyplay.app.blackcard.dialog.wifi_connect;

import com.dorratec.protocol.message.bl.wifi.device.PelmeFen;

import java.util.List;

import mvp.BasePresenter;
import mvp.BaseView;

public interface BlackCardCameraWifiConnectContract {

    interface Presenter extends BasePresenter {

        void onBackPressed();

        void refreshWifi(boolean force);

        void onStatusTimer();

        void onSsidSelected(String ssid);

        void saveCredentials(String ssid, String password);

        /**
         * A plain conversion from text to a string array; unlike the other presenter methods, it
         * returns a value instead of acting on the view.
         */
        String[] parseScanResult(String text);

        void onQrScanRequested();

        void onConnectClick();

        void onRescan();

    }

    interface View extends BaseView<Presenter> {

        void showWifiListLoading();

        void closeBrandDialog();

        void showWifiList();

        /**
         * 根据当前的品牌列表，高亮检测除的品牌
         *
         * @param brand 识别出的相机品牌
         */
        void highlightBrand(PelmeFen brand);

        void showWifiResults(List<String> wifis);

        PelmeFen getSelectedBrand();

        void showScanProgress();

        void dismissProgress();

        boolean isPasswordFilled();

        void showConnecting();

        void showPasswordError();

        void showConnectSuccess();

        void showQrHint();

        void showRecognizing();

        void startQrScan();

        void showRecognizeFailed();

        void showRecognizedBrand(PelmeFen brand);

        void showBrandListPage();

        String[] getSsidAndPassword();

        void showSelectedSsid(String selectedSsid);

        void showSavedPassword(String password);
    }

}
