/*
 * Covers FirmwareUpgradeViewModel's choice of files. setUpgradeInfo picks the file whose key
 * matches the device's serial and puts it first in the upgrade list. downloadFirmware with no
 * files ends in the download-failed state with a file-preparation failure type.
 */
package com.dorratec.device.firmware;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.util.SparseArray;

import com.dorratec.device.data.local.entity.DeviceInfo;
import com.dorratec.device.data.local.entity.FirmwareInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** The upgrade's files: the device's own shown first, and the failure of an upgrade with none. */
@RunWith(RobolectricTestRunner.class)
public class FirmwareUpgradeViewModelTest {

    @Test
    public void theDevicesOwnFileIsShownAndListedFirst() {
        FirmwareUpgradeViewModel viewModel = new FirmwareUpgradeViewModel();
        DeviceInfo device = new DeviceInfo();
        // Serial 40 is the key under which the device's own file is stored below.
        device.setSerial(40);
        FirmwareInfo module = new FirmwareInfo();
        FirmwareInfo own = new FirmwareInfo();
        SparseArray<FirmwareInfo> files = new SparseArray<>();
        files.put(7, module);
        // SparseArray iterates by ascending key, here 7 then 40, so putting 40's file first in the
        // list shows that the view model reorders the files.
        files.put(40, own);

        viewModel.setUpgradeInfo(device, files);

        assertSame(own, viewModel.getFirmwareInfo().getValue());
        List<FirmwareInfo> mode = viewModel.getUpgradeMode();
        assertEquals(2, mode.size());
        assertSame(own, mode.get(0));
        assertSame(module, mode.get(1));
    }

    @Test
    public void downloadingWithNoFilesFailsAsAnUnreadableFile() {
        FirmwareUpgradeViewModel viewModel = new FirmwareUpgradeViewModel();
        // Null for both device and files, the case with nothing to download.
        viewModel.setUpgradeInfo(null, null);

        viewModel.downloadFirmware();

        // The state is boxed so that the comparison uses Integer equality with the LiveData's
        // value.
        assertEquals(Integer.valueOf(FirmwareUpgradeViewModel.STATE_DOWNLOAD_FAILED), viewModel.getUpgradeState().getValue());
        assertEquals(FirmwareUpgradeViewModel.FirmwareFailType.TYPE_PREPARE_UPGRADE_FILE_FAILED, viewModel.getFailType().getValue());
    }
}
