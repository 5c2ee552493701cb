/*
 * Declares the view and presenter for a device detail screen. The view offers display calls for
 * the model, for device and firmware info, for six numbered steps that each take a Bundle, and for
 * tabs, pages, messages, product data and navigation buttons. The presenter takes UI, page, back,
 * activity-result and lifecycle events, plus loaded modules and device info. It also answers
 * queries about the current model, supported models and pending firmware.
 */
package com.dorratec.zyplay.app.device;

import android.content.Intent;
import android.os.Bundle;
import android.util.SparseArray;

import androidx.annotation.StringRes;
import androidx.core.util.Pair;

import com.dorratec.device.data.local.entity.DeviceInfo;
import com.dorratec.device.data.local.entity.FirmwareInfo;
import com.dorratec.device.entities.Modules;
import com.dorratec.protocol.constants.Model;
import com.dorratec.zyplay.app.api.entity.ProductInfoEntity;

import java.util.List;

import ui.MvpView;
import ui.Playable;

public interface DeviceDetailContract {
    interface DeviceDetailView extends MvpView<DeviceDetailPresenter> {

        //设置页面进度
        void showProgress(int progress);

        void showModel(Model model);
        //显示设备信息
        void showDeviceInfo(DeviceInfo deviceInfo, SparseArray<FirmwareInfo> firmwareInfos);


        //步骤数据
        void showStepSix(Bundle args);

        void showCancel();

        void showDone();

        void showBack();

        void showSkip();

        void showStepOne(Bundle args);

        void showStepTwo(Bundle args);

        void showStepThree(Bundle args);

        void showStepFour(Bundle args);

        void showStepFive(Bundle args);

        void showLoading();

        void showTitle(String title);

        /**
         * Takes a string resource id instead of text; showMessage and showMessageRes are split the
         * same way.
         */
        void showErrorRes(final @StringRes int resId);
        void showMessage(String message);
        void showMessageRes(final @StringRes int resId);

        void showComplete();

        void showTab(int index);

        void showPage(int index);

        void showRetry();

        void hideTabs();


        void showUrl(String url);
        void showInstructions(int status, ProductInfoEntity.Instructions data);
        void showProductInfo(int modelIndex, List<ProductInfoEntity.ProductInfo> products);
        void showProductDetail(ProductInfoEntity.ProductInfo data);

        void showFinish();
    }

    interface DeviceDetailPresenter extends Playable {

        void onCameraUiChanged(CameraUI cameraUi);

        void onActivityResult(int requestCode, int resultCode, Intent data);

        void onBackPressed();

        void onPageSelected(int position);

        void onModulesLoaded(Modules modules);
        /**
         * Receives the device info together with its firmware entries, which are keyed by int in a
         * SparseArray.
         */
        void onDeviceInfoLoaded(Pair<DeviceInfo, SparseArray<FirmwareInfo>> data);

        Model getCurrentModel();
        void onStop();
        void onStart();
        /**
         * Answers for each model whether it is supported; getCurrentModel gives the model in use.
         */
        boolean isModelSupported(Model model);

        boolean hasPendingFirmware();
    }
}
