/*
 * Loads the product catalogue for the current language, keeps the selected page and the model
 * derived from it, and turns each selection, activity result, firmware step or device report into
 * calls on the bound view. The fields products, selectedPosition and model are shared state:
 * productsCallback fills products, and onPageSelected sets selectedPosition and model. Methods
 * that index products with selectedPosition therefore rely on a list having arrived and a page
 * having been selected. Module reports are rebuilt as DeviceInfo and passed to the firmware
 * repository.
 */
package com.dorratec.zyplay.app.device;

import android.content.Intent;
import android.location.LocationManager;
import android.os.Bundle;
import android.util.SparseArray;

import androidx.core.util.Pair;

import com.dorratec.device.data.local.entity.DeviceInfo;
import com.dorratec.device.data.local.entity.FirmwareInfo;
import com.dorratec.device.entities.Modules;
import com.dorratec.protocol.constants.Model;
import com.dorratec.zyplay.app.api.entity.ProductInfoEntity;
import com.dorratec.zyplay.app.data.source.DeviceRepository;
import com.dorratec.zyplay.app.data.source.Product;

import app.device2.ResultCallback;
import gimbal.util.ValueComparator;
import device.connection.BluetoothChecker;
import app.device.rx.FirmwareVersion;
import app.device.FirmwareRepository;
import language.LanguageHelper;
import util.SystemServices;

import java.util.List;
import java.util.Objects;

public class ProductListPresenter implements DeviceDetailContract.Presenter {

    public static final int REQUEST_LOCATION = 1;
    public final DeviceDetailContract.View2 view;
    public final DeviceRepository repository;
    public final FirmwareRepository deviceManager;
    /**
     * -1 means no page has been selected yet; refreshDevice and canReconnect treat it as "nothing
     * to act on".
     */
    public int selectedPosition = -1;
    public List<ProductInfoEntity.ProductInfo> products;
    /**
     * Replaces the whole cached list and forwards it with the current device type;
     * handleActivityResult reuses it to show the repository's selected products.
     */
    public ResultCallback<List<ProductInfoEntity.ProductInfo>> productsCallback = new ResultCallback<List<ProductInfoEntity.ProductInfo>>() {
        @Override
        public void onResult(List<ProductInfoEntity.ProductInfo> data) {
            products = data;
            view.showProductList(repository.getCurrentDeviceType(), data);
        }
    };
    /**
     * Stays UNKNOWN until onPageSelected maps a product's refId to a model.
     */
    public Model model = Model.UNKNOWN;

    public ProductListPresenter(DeviceDetailContract.View2 view, DeviceRepository repository) {
        this.view = Objects.requireNonNull(view);
        this.repository = Objects.requireNonNull(repository);
        // The firmware repository comes from a shared holder instance rather than the constructor,
        // and only onModulesLoaded uses it.
        deviceManager = FirmwareRepository.Holder.getInstance();
        // Binds this presenter to the view so the view can call back into it.
        this.view.setPresenter(this);
    }

    @Override
    public void start() {
        // The language is read on each start, so a restart after a language change asks for
        // products in the new language.
        repository.fetchProducts(LanguageHelper.getLanguage(), productsCallback);
    }

    @Override
    public void release() {

    }

    @Override
    public boolean isModelSupported(Model model) {
        // COV_01 also accepts its COV_01_R variant
        if (this.model == Model.COV_01) {
            return model == Model.COV_01 || model == Model.COV_01_R;
        }
        return this.model == model;
    }

    @Override
    public Model getCurrentModel() {
        return model;
    }

    public final boolean isLocationEnabled() {
        boolean flag1 = false, flag2 = false;
        // Either provider counts as enabled. If the lookup throws, the flags keep whatever was set
        // before the exception, so a failure before any check reports disabled.
        try {
            LocationManager locationManager = SystemServices.Holder.INSTANCE.getLocationManager();
            flag1 = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
            flag2 = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return flag1 || flag2;
    }

    /**
     * Location is checked before Bluetooth; only with both on is the selected product shown, which
     * needs a valid selectedPosition.
     */
    public final void requestLocationOrOpen() {
        if (!isLocationEnabled()) {
            view.hideLoading();
        } else {
            if (!BluetoothChecker.isBluetoothEnabled()) {
                view.showStatusIcon(1);
            } else {
                view.showProduct(products.get(selectedPosition));
            }
        }
    }


    @Override
    public void handleActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            // Shows the selected product whatever the resultCode is; the code pairs below are
            // checked independently of this switch.
            case REQUEST_LOCATION:
                view.showProduct(products.get(selectedPosition));
                break;
        }
        // Each branch needs both the request code and the matching result code.
        if (requestCode == 5001 && resultCode == 5002) {
            productsCallback.onResult(repository.getSelectedProducts());
        } else if (requestCode == 4112 && resultCode == 4128) {
            view.dismissProgressDialog();
        }
    }

    @Override
    public void refreshDevice() {
        if (selectedPosition == -1 || products == null || products.isEmpty()) {
            return;
        }
        // Only the first instruction entry of the selected product is shown.
        ProductInfoEntity.ProductInfo info = products.get(selectedPosition);
        ProductInfoEntity.Instructions ins = info.getInstructions().get(0);
        view.showInstructions(info.getRefId(), ins);
    }

    @Override
    public boolean canReconnect() {
        // Bounds-checks the position so it never indexes out of range; true only for
        // accessory-type products.
        if (selectedPosition >= 0 && products != null && selectedPosition < products.size()) {
            ProductInfoEntity.ProductInfo info = products.get(selectedPosition);
            return info != null && info.getType() == Product.ProductType.TYPE_ACCESSORY.getValue();
        } else return false;
    }


    @Override
    public void reconnectDevice() {
        // Passes the product's type value to the view as the progress value.
        view.setProgressValue(products.get(selectedPosition).getType());
    }

    @Override
    public void switchCameraUi(CameraUI ui) {
        // The argument bundle is read once and passed on unchanged; any value not listed opens
        // camera settings.
        Bundle bundle = ui.getArgument();
        switch (ui) {
            case DC:
                view.openInstructions(bundle);
                break;
            case SPORT:
                view.openDetail(bundle);
                break;
            case PRO:
                view.openPairing(bundle);
                break;
            case SLR:
                view.openSettings(bundle);
                break;
            case BLACK_CARD:
                view.openFirmwareUpdate(bundle);
                break;
            default:
                view.navigateToCameraSettings(bundle);
                break;
        }
    }

    @Override
    public void onFirmwareUpdateDone() {
        // After an update, accessories are shown as connected, and everything else goes through
        // the location and Bluetooth checks.
        if (canReconnect()) {
            view.showConnected();
        } else {
            requestLocationOrOpen();
        }
    }

    @Override
    public void onPageSelected(int position) {
        // The position is stored before the bounds check, so it is kept even when products is null
        // or shorter, and the view is reset first.
        selectedPosition = position;
        view.showEmptyState();
        view.showUnsupported();
        repository.setPagePosition(position);
        if (products == null || products.size() <= position) return;

        ProductInfoEntity.ProductInfo info = products.get(position);
        // The two lab models show their name and progress, then finish the view, but the steps
        // below still run.
        model = Model.from(info.getRefId());
        view.showModelInfo(model);
        if (model == Model.WEEBILL_LAB || model == Model.CRANE3_LAB) {
            view.showMessage(model.getName());
            view.showProgress(info.getRefId());
            view.finishView();
        } else {
            view.showDisconnected();
        }
        List<ProductInfoEntity.Instructions> list = info.getInstructions();
        if (list != null && !list.isEmpty()) {
            view.showProgressDialog();
        }
        // An alias of 0 means none, so the name of the first model entry is shown instead.
        if (info.getAlias() == 0) {
            view.showDeviceName(info.getModel()[0].getName());
        } else {
            view.showMessageRes(info.getAlias());
        }
        // A result of 0 clears the title; any other value is passed as an error resource.
        int res = Product.ProductType.from(info.getType());
        if (res == 0) {
            view.setDeviceTitle("");
        } else {
            view.showErrorRes(res);
        }
    }

    @Override
    public void onDeviceInfoLoaded(Pair<DeviceInfo, SparseArray<FirmwareInfo>> pair) {
        // A missing pair or a missing DeviceInfo is ignored; the firmware array may still be null.
        if (pair == null || pair.first == null) return;

        DeviceInfo info = pair.first;
        SparseArray<FirmwareInfo> firmwareInfo = pair.second;
        Model model = Model.from(info.getSerial());
        FirmwareVersion version = info.getVer();
        // SMOOTHQ2 and P1 are compared against a fixed firmware version
        if (model == Model.SMOOTHQ2
                && ValueComparator.isLess(new FirmwareVersion(1.95), version)
                || model == Model.P1
                && ValueComparator.isLess(new FirmwareVersion(1.93), version)) {
            view.showConnectingState();
        } else {
            view.showDeviceInfo(info, firmwareInfo);
        }
    }

    @Override
    public void onModulesLoaded(Modules modules) {
        // A fresh DeviceInfo is built on each call from the module's OTA code, version and SSID.
        DeviceInfo deviceInfo = new DeviceInfo();
        deviceInfo.setSerial(modules.getModel().getOtaCode());
        deviceInfo.setVer(modules.getVersion());
        deviceInfo.setDeviceName(modules.getSsid());

        // Each external module is added as a sub-model; a null external list adds none.
        if (modules.getExternal() != null) {
            for (Modules.External device : modules.getExternal()) {
                DeviceInfo.Model model = new DeviceInfo.Model();
                model.setSerial(device.getModel().getOtaCode());
                model.setVersion(device.getVersion());
                model.setName(device.getName());
                deviceInfo.getSubModels().add(model);
            }
        }
        deviceManager.updateDevice(deviceInfo);
    }
}
