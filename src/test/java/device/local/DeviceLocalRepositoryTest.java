/*
 * Exercises DeviceLocalRepository. Firmware rows are looked up by serial and version, and rows
 * that need no update are hidden unless old ones are asked for. A row saved with an existing id
 * replaces it, a device observer leaves no entry once removed, and devices are listed newest first
 * with one entry per serial. The assertSame checks rely on lookups returning the stored instances
 * themselves.
 */
package device.local;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.dorratec.device.data.local.entity.DeviceInfo;
import com.dorratec.device.data.local.entity.FirmwareInfo;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import app.device.rx.FirmwareVersion;

/** The firmware and device rules of the local store that the firmware sync rests on. */
@RunWith(RobolectricTestRunner.class)
public class DeviceLocalRepositoryTest {

    private static FirmwareInfo firmware(int serial, FirmwareVersion version, boolean needUpdate) {
        FirmwareInfo info = new FirmwareInfo();
        info.setSerial(serial);
        info.setUnionVer(version);
        info.setNeedUpdate(needUpdate);
        return info;
    }

    @Test
    public void firmwareCountsOnlyWhenItNeedsAnUpdateUnlessOldIsAsked() {
        DeviceLocalRepository repository = new DeviceLocalRepository();
        FirmwareVersion version = new FirmwareVersion(1.7);
        FirmwareInfo info = firmware(12, version, false);
        repository.saveFirmwares(java.util.Collections.singletonList(info));

        // Same serial and version, but needUpdate is false, so the default lookup finds nothing.
        assertNull(repository.queryFirmware(12, version, false));
        assertSame(info, repository.queryFirmware(12, version, true));
        // A different version misses even when old rows are allowed.
        assertNull(repository.queryFirmware(12, new FirmwareVersion(1.8), true));

        info.setNeedUpdate(true);
        repository.updateFirmware(info);
        // Once the flag is set and saved through updateFirmware, the default lookup returns the
        // row.
        assertSame(info, repository.queryFirmware(12, version, false));
    }

    @Test
    public void savingAFirmwareWithAStoredIdReplacesThatRow() {
        DeviceLocalRepository repository = new DeviceLocalRepository();
        FirmwareVersion version = new FirmwareVersion(2.0);
        FirmwareInfo first = firmware(5, version, true);
        repository.insertFirmware(first);
        FirmwareInfo second = firmware(5, version, true);
        second.setId(first.getId());
        repository.insertFirmware(second);

        // One row, not two, and the lookup returns the second instance, so the insert replaced the
        // stored row rather than appending.
        assertEquals(1, repository.firmwares.size());
        assertSame(second, repository.queryFirmware(5, version, false));
    }

    @Test
    public void aDeviceObserverIsDroppedOnceItStopsObserving() {
        DeviceLocalRepository repository = new DeviceLocalRepository();
        DeviceInfo device = new DeviceInfo();
        device.setSerial(7);
        java.util.List<DeviceInfo> seen = new java.util.ArrayList<>();
        Observer<DeviceInfo> observer = seen::add;
        LiveData<DeviceInfo> live = repository.observeDevice(7);
        live.observeForever(observer);
        repository.updateDevice(device);
        // Runs anything the update queued on the main looper before the seen values are read.
        ShadowLooper.idleMainLooper();
        // Checks the last value seen, since LiveData may have delivered earlier values when the
        // observer was attached.
        assertSame(device, seen.get(seen.size() - 1));

        live.removeObserver(observer);
        // The repository's own observer collection must empty as soon as the LiveData has no
        // observer left.
        assertTrue(repository.deviceObservers.isEmpty());
    }

    @Test
    public void devicesComeNewestFirstAndOnePerSerial() {
        DeviceLocalRepository repository = new DeviceLocalRepository();
        DeviceInfo a = new DeviceInfo();
        a.setSerial(1);
        DeviceInfo b = new DeviceInfo();
        b.setSerial(2);
        repository.updateDevice(a);
        repository.updateDevice(b);
        // Updating a again moves it to the front without adding a second entry for serial 1.
        repository.updateDevice(a);

        // A limit of 5, above the two stored devices, returns both; a limit of 1 returns only the
        // newest.
        assertEquals(2, repository.queryDevices(5).size());
        assertSame(a, repository.queryDevices(1).get(0));
        assertSame(b, repository.queryDevice(2));
    }
}
