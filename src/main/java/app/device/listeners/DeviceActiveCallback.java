/*
 * Adapts a ValueCallback2 result to DeviceBindViewModel.handleActiveInfo, pairing each delivered
 * ActiveInfo with the Stabilizer captured at construction; errors are swallowed.
 */
package app.device.listeners;

import app.callback2.ValueCallback2;

import com.dorratec.device.Stabilizer;
import com.dorratec.device.entities.ActiveInfo;
import com.dorratec.zyplay.app.me.mydevice.DeviceBindViewModel;

public final class DeviceActiveCallback implements ValueCallback2 {
    public final DeviceBindViewModel viewModel;
    public final Stabilizer stabilizer;

    public DeviceActiveCallback(DeviceBindViewModel viewModel, Stabilizer stabilizer) {
        this.viewModel = viewModel;
        this.stabilizer = stabilizer;
    }

    @Override
    public final void call(Object t) {
        // The cast assumes every delivered value is an ActiveInfo; anything else throws
        // ClassCastException here.
        DeviceBindViewModel.handleActiveInfo(viewModel, stabilizer, (ActiveInfo) t);
    }

    @Override
    public void onError2(Throwable e) {

    }
}
