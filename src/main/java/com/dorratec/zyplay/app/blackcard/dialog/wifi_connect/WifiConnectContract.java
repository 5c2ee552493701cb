/*
 * Declares the view and presenter sides of the Wi-Fi connect dialog. The presenter calls View2 to
 * switch pages and read input, and the view calls Presenter for user actions.
 */
package com.dorratec.zyplay.app.blackcard.dialog.wifi_connect;

import com.dorratec.protocol.message.bl.wifi.device.PelmeFen;

import java.util.List;

import ui.MvpView;
import ui.Playable;

public interface WifiConnectContract {

    /**
     * MvpView
     */
    interface View2 extends MvpView<WifiConnectContract.Presenter> {

        void showScanLoading();


        void showScanPage();

        void showScanQrPage();

        void showWifiListPage();

        void updateWifiList(List<String> ssidList);

        void hideScanLoading();

        boolean isPasswordValid();

        void showPasswordError();

        /**
         * Must return a two-element array, index 0 the SSID and index 1 the password, as the
         * presenter reads it once the scan has stopped.
         */
        String[] getWifiCredentials();

        void showConnecting();

        void showConnectFailed();

        void showConnectSuccess();

        void showConnectingSsid(String ssid);

        void showSavedPassword(String password);

        void showRecognizingBrand();

        void showRecognizeFailed();

        void showBrandRecognized(PelmeFen brand);

        void showBrand(PelmeFen brand);

        void showBrandLoading();

        void hideBrandLoading();

        /**
         * The presenter compares this by identity with the recognized brand and applies it only
         * when the two differ.
         */
        PelmeFen getSelectedBrand();

    }

    /**
     * MvpPresenter
     */
    interface Presenter extends Playable {
        void onWifiSelected(String target);

        void saveWifiPassword(String ssid, String password);

        /**
         * Returns the same {ssid, password} shape, or null when the text matches no known format.
         */
        String[] parseScanResult(String content);


        void onBackPressed();

        void handleStepAction();

        void startConnecting();

        /**
         * In the presenter, true stops and restarts the scan and false only refreshes the
         * connection status.
         */
        void refreshWifi(boolean startScan);

        void onScanTimerTick();

        void onScanQrSelected();

    }
}
