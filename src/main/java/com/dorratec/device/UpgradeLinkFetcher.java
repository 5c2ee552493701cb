/*
 * Maps a number to the device's upgrade-link query, with the link paired to an Integer.
 */
package com.dorratec.device;

import androidx.core.util.Pair;

import com.dorratec.protocol.message.bl.other.UpgradeLink;

import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

public class UpgradeLinkFetcher implements Function<Integer, ObservableSource<Pair<UpgradeLink, Integer>>> {
    public final DeviceManager deviceManager;

    public UpgradeLinkFetcher(DeviceManager deviceManager) {
        this.deviceManager = deviceManager;
    }

    @Override
    public ObservableSource<Pair<UpgradeLink, Integer>> apply(Integer n) {
        // Delegates directly; each call starts a separate query for n.
        return deviceManager.device.queryUpgradeLink(n);
    }
}
