/*
 * Builds one ModuleInfo from an upgrade link and a number, with the model taken from the device at
 * mapping time.
 */
package com.dorratec.device;

import androidx.core.util.Pair;

import app.device.rx.ModuleInfo;

import com.dorratec.protocol.message.bl.other.UpgradeLink;

import io.reactivex.functions.Function;

import util.DistanceValidator;

public class UpgradeItemMapper implements Function<Pair<UpgradeLink, Integer>, ModuleInfo> {
    public final DeviceManager deviceManager;

    public UpgradeItemMapper(DeviceManager deviceManager) {
        this.deviceManager = deviceManager;
    }

    @Override
    public ModuleInfo apply(Pair<UpgradeLink, Integer> pair) throws Exception {
        ModuleInfo moduleInfo = new ModuleInfo(0);
        moduleInfo.link = pair.first;
        // Read on each call, so it reflects the device held at that moment.
        moduleInfo.model = this.deviceManager.device.getModel();
        // The number is formatted into the single suffix entry.
        moduleInfo.suffix = new String[]{DistanceValidator.format(pair.second)};
        return moduleInfo;
    }
}
