/*
 * Drives a device detail screen: it loads a product list for the account language, tracks which
 * product page is selected, and turns lifecycle, back-press, activity-result and device-data
 * events into calls on the view. The fields products, selectedIndex and model are shared state:
 * products arrives through productsCallback after start, selectedIndex and model are set by
 * onPageSelected, and most other methods read them with their own bounds checks. Device data goes
 * two ways: onDeviceInfoLoaded picks between a retry screen and the info screen, while
 * onModulesLoaded builds a DeviceInfo and hands it to the firmware repository singleton.
 */
package com.dorratec.zyplay.app.device;

import android.app.Activity;
import android.content.Intent;
import android.location.LocationManager;
import android.os.Bundle;
import android.util.SparseArray;

import androidx.core.util.Pair;

import com.dorratec.device.data.local.entity.DeviceInfo;
import com.dorratec.device.data.local.entity.FirmwareInfo;
import com.dorratec.device.entities.Modules;
import com.dorratec.protocol.constants.Model;
import com.dorratec.zyplay.app.api.entity.ProductInfoEntity.Instructions;
import com.dorratec.zyplay.app.api.entity.ProductInfoEntity.ProductInfo;
import com.dorratec.zyplay.app.data.source.DeviceRepository;
import com.dorratec.zyplay.app.data.source.Product.ProductType;

import appdata.AccountInfoProvider;
import app.stabilizer.connect.ResultCallback;
import app.device.firmware.FirmwareRepository;
import app.device.rx.BluetoothChecker;
import app.device.rx.FirmwareVersion;
import util.LocationServiceProvider;

import java.util.Objects;

import java.util.List;

public class DevicePresenter implements DeviceDetailContract.DeviceDetailPresenter {
    /**
     * Request code passed to showTab when Bluetooth is off; onActivityResult matches it with
     * RESULT_OK to open the selected product's detail.
     */
    public static final int REQUEST_CODE_CONNECT = 0x1;

    public final DeviceDetailContract.DeviceDetailView view;
    public final DeviceRepository repository;
    public final FirmwareRepository deviceRepository;

    /**
     * -1 means no page selected yet; onPageSelected can store an index beyond the list, so readers
     * compare it with products.size() first.
     */
    public int selectedIndex = -1;
    /**
     * Stays UNKNOWN until a page with a loaded product is chosen, and that is what getCurrentModel
     * and isModelSupported see.
     */
    public Model model = Model.UNKNOWN;
    public List<ProductInfo> products;

    /**
     * Replaces the whole list and redraws from the repository's stored page position;
     * selectedIndex is not reset, so it may exceed the new list's size.
     */
    public ResultCallback<List<ProductInfo>> productsCallback = new ResultCallback<List<ProductInfo>>() {
        @Override
        public void onResult(List<ProductInfo> result) {
            products = result;
            view.showProductInfo(repository.getPagePosition(), result);
        }
    };

    /**
     * Both arguments must be non-null or requireNonNull throws NullPointerException; the presenter
     * registers itself on the view before returning.
     */
    public DevicePresenter(DeviceDetailContract.DeviceDetailView view, DeviceRepository repository) {
        this.view = Objects.requireNonNull(view);
        this.repository = Objects.requireNonNull(repository);
        this.deviceRepository = FirmwareRepository.SingletonHolder.getInstance();
        view.setPresenter(this);
    }

    @Override
    public void start() {
        repository.loadProducts(AccountInfoProvider.getLanguage(), productsCallback);
    }

    @Override
    public void release() {
    }

    @Override
    public void onDeviceInfoLoaded(Pair<DeviceInfo, SparseArray<FirmwareInfo>> device) {
        // A missing pair or DeviceInfo ends here silently; a null firmware map is passed on to
        // showDeviceInfo as is.
        if (device == null || device.first == null) {
            return;
        }
        DeviceInfo deviceInfo = device.first;
        SparseArray<FirmwareInfo> firmwareInfo = device.second;

        // This local shadows the field, so loading device info never changes the selected model.
        Model model = Model.from(deviceInfo.getSerial());
        FirmwareVersion ver = deviceInfo.getVer();

        // Only SMOOTHQ2 against 1.95 and P1 against 1.93 can lead to retry, when isAtLeast holds
        // for the device version; every other model goes straight to showDeviceInfo.
        if ((model == Model.SMOOTHQ2 && new FirmwareVersion(1.95).isAtLeast(ver)) ||
                (model == Model.P1 && new FirmwareVersion(1.93).isAtLeast(ver))
        ) {
            view.showRetry();
        } else {
            view.showDeviceInfo(deviceInfo, firmwareInfo);
        }
    }

    @Override
    public void onBackPressed() {
        // An accessory-type selection asks for cancel confirmation instead of starting the
        // connection flow.
        if (hasPendingFirmware()) {
            view.showCancel();
        } else {
            checkLocationAndConnect();
        }
    }

    @Override
    public void onModulesLoaded(Modules modules) {
        // The serial holds the model's OTA code; each external module becomes a submodel built the
        // same way, and a null external list adds no submodels.
        DeviceInfo info = new DeviceInfo();
        info.setSerial(modules.getModel().getOtaCode());
        info.setVer(modules.getVersion());
        info.setDeviceName(modules.getSsid());
        if (modules.getExternal() != null) {
            for (Modules.External external : modules.getExternal()) {
                DeviceInfo.Model model = new DeviceInfo.Model();
                model.setSerial(external.getModel().getOtaCode());
                model.setVersion(external.getVersion());
                model.setName(external.getName());
                info.getSubModels().add(model);
            }
        }
        deviceRepository.updateDevice(info);
    }

    @Override
    public boolean isModelSupported(Model model) {
        // Example: with COV_01 selected, asking about COV_01_R returns true; with P1 selected,
        // only P1 returns true.
        if (this.model == Model.COV_01) {
            switch (model) {
                case COV_01:
                case COV_01_R:
                    return true;
                default:
                    return false;
            }
        }
        return this.model == model;
    }

    public final boolean isLocationEnabled() {
        boolean gpsEnabled = false;
        boolean networkEnabled = false;

        // Any exception leaves both flags false, so location is reported off instead of the error
        // propagating.
        try {
            LocationManager locationManager = LocationServiceProvider.Holder.INSTANCE.getLocationManager();
            gpsEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
            networkEnabled = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        return gpsEnabled || networkEnabled;
    }

    public final void checkLocationAndConnect() {
        // With location off only showLoading runs; with it on, Bluetooth state picks between
        // product detail and the connect tab, whose result returns through onActivityResult.
        if (isLocationEnabled()) {
            if (BluetoothChecker.isBluetoothEnabled()) {
                view.showProductDetail(products.get(selectedIndex));
            } else {
                view.showTab(REQUEST_CODE_CONNECT);
            }
        } else {
            view.showLoading();
        }
    }


    @Override
    public void onStart() {
        if (selectedIndex != -1) {
            if (products != null && !products.isEmpty() && selectedIndex < products.size()) {
                // Only the first instruction is shown, and only when the instruction list is
                // not empty.
                ProductInfo pds = products.get(selectedIndex);
                List<Instructions> instructions = pds.getInstructions();
                if (instructions != null && !instructions.isEmpty()) {
                    Instructions ins = instructions.get(0);
                    view.showInstructions(pds.getRefId(), ins);
                }
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Independent of the checks below, so a call is tested against both the connect result and
        // the numeric code pairs.
        if (requestCode == REQUEST_CODE_CONNECT && resultCode == Activity.RESULT_OK
                && products != null && selectedIndex >= 0 && selectedIndex < products.size()) {
            view.showProductDetail(products.get(selectedIndex));
        }

        // This pair re-delivers the repository's current products through productsCallback,
        // replacing the list and redrawing; the 4112/4128 pair only shows the done state.
        if (requestCode == 5001 && resultCode == 5002) {
            productsCallback.onResult(repository.getProducts());
        } else if (requestCode == 4112 && resultCode == 4128) {

            view.showDone();
        }
    }

    @Override
    public Model getCurrentModel() {
        return model;
    }

    @Override
    public void onStop() {
        // The page is shown only when products are loaded and selectedIndex is valid.
        if (products != null && selectedIndex >= 0 && selectedIndex < products.size()) {
            view.showPage(products.get(selectedIndex).getType());
        }
    }

    @Override
    public void onPageSelected(int page) {
        // Stored before the bounds check, so an out-of-range page still updates selectedIndex and
        // the repository. Example: with 3 products, page 3 shows back and skip, records the page,
        // and returns.
        this.selectedIndex = page;
        view.showBack();
        view.showSkip();

        repository.recordPage(page);
        if (products == null || products.size() <= page) {
            return;
        }
        ProductInfo pds = products.get(page);

        model = Model.from(pds.getRefId());
        view.showModel(model);

        // These two models get message, progress and hidden tabs; every other model gets
        // showComplete.
        if (model == Model.WEEBILL_LAB || model == Model.CRANE3_LAB) {
            view.showMessage(model.getName());
            view.showProgress(pds.getRefId());
            view.hideTabs();
        } else {
            view.showComplete();
        }

        List<Instructions> instructions = pds.getInstructions();
        if (instructions != null && !instructions.isEmpty()) {
            view.showFinish();
        }

        // An alias of 0 falls back to the first model entry's name as title; any other value goes
        // to showMessageRes.
        if (pds.getAlias() == 0) {
            view.showTitle(pds.getModel()[0].getName());
        } else {
            view.showMessageRes(pds.getAlias());
        }

        // Type 0 shows an empty URL and ends; any other value is passed to showErrorRes.
        int type = ProductType.from(pds.getType());
        if (type == 0) {
            view.showUrl("");
            return;
        }
        view.showErrorRes(type);
    }

    @Override
    public boolean hasPendingFirmware() {
        // Out-of-range or missing data counts as nothing pending.
        if (selectedIndex < 0 || products == null || selectedIndex >= products.size()) {
            return false;
        }
        ProductInfo product = products.get(selectedIndex);
        return product != null && product.getType() == ProductType.TYPE_ACCESSORY.getValue();
    }

    @Override
    public void onCameraUiChanged(CameraUI cameraUI) {
        Bundle arguments = cameraUI.getArgument();
        switch (cameraUI) {
            case DC:
                view.showStepTwo(arguments);
                break;
            case BLACK_CARD:
                view.showStepThree(arguments);
                break;
            case PRO:
                view.showStepFour(arguments);
                break;
            case SLR:
                view.showStepFive(arguments);
                break;
            case SPORT:
                view.showStepSix(arguments);
                break;
            // Any other CameraUI value falls back to step one.
            default:
                view.showStepOne(arguments);
                break;
        }
    }
}
