package com.dorratec.zyplay.app.blackcard.set;

import com.dorratec.device.DeviceManager;
import com.dorratec.protocol.constants.CameraManufacturer;
import com.dorratec.zyplay.app.device.keyredefine.KeyRedefineModel;

import java.util.Objects;

import java.util.List;

public class BlackCardSettingPresenter implements BlackCardSettingContract.Presenter {

    public BlackCardSettingContract.View2 view;

    public BlackCardSettingPresenter(BlackCardSettingContract.View2 view) {
        // A null view throws here, before the presenter registers itself with it.
        this.view = Objects.requireNonNull(view);
        this.view.setPresenter(this);
    }

    /**
     * This check only hides the entry; if the key model becomes ready later, the entry is not
     * shown again.
     */
    public final void updateMotorCalibrationVisibility(){
        boolean isKeyReady = KeyRedefineModel.InstanceHolder.getInstance().isReady();
        if (!isKeyReady) {
            view.hideMotorCalibration();
        }
    }

    /**
     * The six-side entry is hidden when the device lists no camera manufacturers.
     */
    public final void updateSixSideVisibility(){
        List<CameraManufacturer> brands = DeviceManager.DeviceHolder.getInstance().getManufacturers();
        if(brands.isEmpty()){
            view.hideSixSideCalibration();
        }
    }

    @Override
    public void start() {
        updateMotorCalibrationVisibility();
        updateSixSideVisibility();
    }

    @Override
    public void release() {
    }
}
