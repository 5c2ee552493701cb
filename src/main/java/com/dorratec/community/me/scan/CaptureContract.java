/*
 * Pairs the scan screen's view and presenter: decode outcomes go in, and toasts, scanner resets,
 * navigation to a circle or web login, and finishing come out.
 */
package com.dorratec.community.me.scan;

import android.graphics.Bitmap;

import ui.MvpView;
import ui.Playable;

public class CaptureContract {

    public interface CaptureView extends MvpView<CapturePresenter> {

        void showToast(String message);

        void finishPage();

        /** 扫描失败后重置二维码组件，恢复扫描 */
        void resetScanner();

        void openWebLogin(String sid);

        void openCircle(int circleId);
    }

    public interface CapturePresenter extends Playable {

        void onScanResult(Bitmap mBitmap,String result);

        void onScanFailed();
    }
}
