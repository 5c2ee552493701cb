/*
 * Keeps the brand list and the selected index for the camera brand screen. loadBrands turns the
 * device's manufacturers into name and value pairs and hands that list to the view. It then asks
 * the device for its current manufacturer to highlight, falling back to the preference saved under
 * the device model name. selectBrand saves the choice to that preference, sends it to the device
 * and shows a success or failure toast.
 */
package com.dorratec.zyplay.app.blackcard.set.pelmefen;

import android.util.Pair;

import com.dorratec.device.DeviceManager;
import com.dorratec.protocol.constants.CameraManufacturer;
import com.dorratec.zyplay.R;

import app.callback2.ValueCallback2;
import app.camera3.PelmeFenPreference;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description :黑卡相机品牌 Presenter
 */
public class PelmeFenPresenter implements PelmeFenContract.Presenter {

    public PelmeFenContract.View2 view;
    /**
     * Filled by loadBrands and passed by reference to the view. Indexes from selectBrand and the
     * highlight refer to this list.
     */
    public List<Pair<String, CameraManufacturer>> brands = new ArrayList<>();
    /**
     * Starts at 0 and is then set from the device's reply or the saved preference. selectBrand
     * compares each tap against it.
     */
    public int selectedIndex;

    public PelmeFenPresenter(PelmeFenContract.View2 view) {
        this.view = view;
        this.view.setPresenter(this);
    }

    private boolean isDeviceReady() {
        return DeviceManager.isDeviceReady();
    }

    @Override
    public void start() {
    }

    @Override
    public void release() {
    }

    @Override
    public void loadBrands() {
        List<CameraManufacturer> allManufacturers = DeviceManager.DeviceHolder.getInstance().getManufacturers();

        for (CameraManufacturer manufacturer : allManufacturers) {
            brands.add(toBrandPair(manufacturer));
        }
        view.showBrands(brands);
        loadCurrentBrand();
    }

    public final Pair<String,CameraManufacturer> toBrandPair(CameraManufacturer manufacturer){
        return Pair.create(manufacturer.name(), manufacturer);
    }

    @Override
    public void selectBrand(int index) {

        // A tap on the row already selected returns here, so the device is not sent the same
        // manufacturer again.
        if (selectedIndex == index) {
            return;
        }
        selectedIndex = index;
        Pair<String, CameraManufacturer> brand = brands.get(index);
        // The preference is written before the device call, so it keeps the choice even when
        // setManufacturer reports an error.
        saveBrand(brand.second);
        DeviceManager.DeviceHolder.getInstance().setManufacturer(brand.second, new ValueCallback2<Void>() {
            @Override
            public void call(Void result) {
                view.showToast(R.string.cam_set_successful);
            }

            @Override
            public void onError2(Throwable e) {
                view.showToast(R.string.cam_set_failure);
            }
        });
    }

    public final void saveBrand(CameraManufacturer manufacturer){
        String deviceName = DeviceManager.DeviceHolder.getInstance().getCurrentDevice().getModel().getName();
        PelmeFenPreference.Holder.instance.setBrand(deviceName, manufacturer);
    }

    @Override
    public void loadCurrentBrand() {
        DeviceManager.DeviceHolder.getInstance().fetchManufacturer(new ValueCallback2<CameraManufacturer>() {

            @Override
            public void onError2(Throwable e) {
                refreshSelection();
            }

            @Override
            public void call(CameraManufacturer manufacturer) {
                Pair<String, CameraManufacturer> currentBrand = toBrandPair(manufacturer);
               // android.util.Pair equality compares both elements, so indexOf returns the row
               // whose name and manufacturer both match, or -1.
               selectedIndex = brands.indexOf(currentBrand);
                if (selectedIndex != -1) {
                    view.highlightBrand(selectedIndex);
                } else {
                   refreshSelection();
                }
            }
        });

    }

    /**
     * Looks up the manufacturer saved for the current device model. With brands [A, B, C] and B
     * saved, the index is 1. A saved value that is not in the list gives -1, which becomes 0.
     */
    public final void refreshSelection(){
        String deviceName = DeviceManager.DeviceHolder.getInstance().getCurrentDevice().getModel().getName();
        CameraManufacturer manufacturer = CameraManufacturer.from(
                PelmeFenPreference.Holder.instance.getBrand(deviceName)
        );
        Pair<String, CameraManufacturer> currentBrand = toBrandPair(manufacturer);
        selectedIndex = brands.indexOf(currentBrand);
        selectedIndex = selectedIndex == -1 ? 0 : selectedIndex;
        view.highlightBrand(selectedIndex);
    }


}
