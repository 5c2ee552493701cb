/*
 * Keeps two kinds of storage behind one process-wide instance: activation reports go straight
 * through the database's ActivationDao, while devices, firmware rows and usage records live in the
 * lists below, guarded by this object's monitor. Changes to devices or firmware re-run the
 * matching query and post the result to each registered LiveData, so observers see what a fresh
 * query would return. Observers register themselves in onActive and drop out in onInactive, so
 * inactive ones get no pushes. Firmware rows and usage records stored with id 0 get ids from
 * per-process counters starting at 1.
 */
package device.local;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.dorratec.device.data.local.entity.ActivationData;
import com.dorratec.device.data.local.entity.AppDeviceInfo;
import com.dorratec.device.data.local.entity.DeviceInfo;
import com.dorratec.device.data.local.entity.FirmwareInfo;
import com.dorratec.zyplay.app.data.db.AppDatabase;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import app.device.rx.FirmwareVersion;
import device.ActivationDao;

/**
 * The device side's local store for FirmwareRepository: the pending activation reports (the
 * activation_data table of AppDatabase), and the devices, their firmware rows and the pending
 * device-usage records. The app database declares no DAO for the last three, so they are kept in
 * memory for the running process, with the same rules as the device_info / firmware_info queries:
 * newest device first, and a firmware row counts only when it needs (or forces) an update.
 */
public class DeviceLocalRepository {

    /**
     * Newest first: updateDevice inserts at index 0, so list order is recency order and
     * queryDevices can take a prefix.
     */
    public final List<DeviceInfo> devices = new ArrayList<>();
    public final List<FirmwareInfo> firmwares = new ArrayList<>();
    public final List<AppDeviceInfo> appDevices = new ArrayList<>();
    public final List<MutableLiveData<DeviceInfo>> deviceObservers = new ArrayList<>();
    /**
     * Each entry is {LiveData, serial, FirmwareVersion, isOld}; publishFirmware casts by this
     * layout and re-runs queryFirmware with those arguments.
     */
    public final List<Object[]> firmwareObservers = new ArrayList<>();
    /**
     * Next id for a firmware row stored with id 0; store() raises it past any explicit id so
     * generated ids do not repeat stored ones.
     */
    private int nextFirmwareId = 1;
    private int nextAppDeviceId = 1;

    public static class Holder {
        /**
         * Created when Holder is first used; JVM class initialisation makes that single creation
         * thread-safe.
         */
        public static final DeviceLocalRepository INSTANCE = new DeviceLocalRepository();

        public static DeviceLocalRepository getInstance() {
            return INSTANCE;
        }
    }

    /**
     * Looked up on each call, so the activation methods use whatever the default database instance
     * is at that moment.
     */
    public ActivationDao activationDao() {
        return AppDatabase.getDefaultInstance().getActivationDao();
    }

    // ---- activations

    public void insertActivation(ActivationData activation) {
        activationDao().insertActivations(activation);
    }

    public void deleteActivation(ActivationData activation) {
        activationDao().deleteActivation(activation);
    }

    public ActivationData queryActivation() {
        return activationDao().getLatestActivation();
    }

    // ---- devices

    public synchronized DeviceInfo queryDevice(int serial) {
        for (DeviceInfo device : devices) {
            if (device.getSerial() == serial) {
                return device;
            }
        }
        return null;
    }

    /** The newest {@code count} devices, newest first. */
    public synchronized List<DeviceInfo> queryDevices(int count) {
        // Copies the prefix so callers cannot alter the stored list; a count above the size
        // returns all devices, and a negative count makes subList throw.
        return new ArrayList<>(devices.subList(0, Math.min(count, devices.size())));
    }

    /** Stores the device (replacing one with its serial) on top of the list, as newest. */
    public synchronized void updateDevice(DeviceInfo deviceInfo) {
        // Removing first keeps one entry per serial; the removed entry's createTimestamp is not
        // carried over, so an object arriving with 0 is stamped with the current time as its
        // creation time.
        removeDevice(deviceInfo.getSerial());
        if (deviceInfo.getCreateTimestamp() == 0) {
            deviceInfo.setCreateTimestamp(System.currentTimeMillis());
        }
        deviceInfo.setUpdateTimestamp(System.currentTimeMillis());
        devices.add(0, deviceInfo);
        // Posts the fresh lookup to every registered observer of this serial.
        publishDevice(deviceInfo.getSerial());
    }

    public synchronized void deleteDevice(DeviceInfo deviceInfo) {
        removeDevice(deviceInfo.getSerial());
        // Observers of this serial are then posted null, since the device is gone.
        publishDevice(deviceInfo.getSerial());
    }

    public synchronized LiveData<DeviceInfo> observeDevice(int serial) {
        // The serial travels on the LiveData itself so publishDevice can match observers without a
        // side map.
        SerialLiveData live = new SerialLiveData(serial) {
            @Override
            protected void onActive() {
                synchronized (DeviceLocalRepository.this) {
                    // The containment check keeps at most one registration per LiveData.
                    if (!deviceObservers.contains(this)) {
                        deviceObservers.add(this);
                    }
                    // Re-queried on activation so a change made while the observer was inactive is
                    // still delivered.
                    postValue(queryDevice(serial));
                }
            }

            @Override
            protected void onInactive() {
                synchronized (DeviceLocalRepository.this) {
                    deviceObservers.remove(this);
                }
            }
        };
        // Seeds the value before anyone observes; postValue hands it to the main thread later.
        live.postValue(queryDevice(serial));
        return live;
    }

    /**
     * Removes every entry with that serial, not only the first.
     */
    private void removeDevice(int serial) {
        Iterator<DeviceInfo> it = devices.iterator();
        while (it.hasNext()) {
            if (it.next().getSerial() == serial) {
                it.remove();
            }
        }
    }

    private void publishDevice(int serial) {
        // Entries are always SerialLiveData, since observeDevice is the only place that adds them.
        for (MutableLiveData<DeviceInfo> live : deviceObservers) {
            if (((SerialLiveData) live).serial == serial) {
                live.postValue(queryDevice(serial));
            }
        }
    }

    // ---- firmware

    /**
     * The firmware row of the device at that version. Unless {@code isOld}, only a row that needs
     * or forces an update counts (the firmware_info query's rule); with {@code isOld} any stored
     * row of that device and version is returned.
     */
    public synchronized FirmwareInfo queryFirmware(int serial, FirmwareVersion version, boolean isOld) {
        // A null version matches only rows whose unionVer is null; otherwise rows are compared by
        // the version's string form.
        String unionVer = version == null ? null : version.toString();
        for (FirmwareInfo info : firmwares) {
            // When several rows fit, the first in storage order wins.
            if (info.getSerial() == serial && Objects.equals(info.getUnionVer(), unionVer)
                    && (isOld || info.isNeedUpdate() || info.isForceUpdate())) {
                return info;
            }
        }
        return null;
    }

    public synchronized LiveData<FirmwareInfo> observeFirmware(int serial, FirmwareVersion version, boolean isOld) {
        MutableLiveData<FirmwareInfo> live = new MutableLiveData<FirmwareInfo>() {
            @Override
            protected void onActive() {
                synchronized (DeviceLocalRepository.this) {
                    // Dropping any previous entry first leaves one entry per LiveData even if
                    // onActive runs again.
                    removeFirmwareObserver(this);
                    firmwareObservers.add(new Object[]{this, serial, version, isOld});
                    // Re-queried on activation so a change made while inactive is still delivered.
                    postValue(queryFirmware(serial, version, isOld));
                }
            }

            @Override
            protected void onInactive() {
                synchronized (DeviceLocalRepository.this) {
                    removeFirmwareObserver(this);
                }
            }
        };
        live.postValue(queryFirmware(serial, version, isOld));
        return live;
    }

    private void removeFirmwareObserver(LiveData<FirmwareInfo> live) {
        Iterator<Object[]> it = firmwareObservers.iterator();
        while (it.hasNext()) {
            if (it.next()[0] == live) {
                it.remove();
            }
        }
    }

    /** Inserts or replaces (by id) one firmware row. */
    public synchronized void insertFirmware(FirmwareInfo firmwareInfo) {
        // Publishes after storing, so every registered firmware observer re-queries.
        store(firmwareInfo);
        publishFirmware();
    }

    public synchronized void updateFirmware(FirmwareInfo firmwareInfo) {
        // Matches by id only; with no row of that id nothing is stored or published.
        for (int i = 0; i < firmwares.size(); i++) {
            if (firmwares.get(i).getId() == firmwareInfo.getId()) {
                firmwares.set(i, firmwareInfo);
                publishFirmware();
                return;
            }
        }
    }

    public synchronized void saveFirmwares(List<FirmwareInfo> list) {
        for (FirmwareInfo info : list) {
            store(info);
        }
        // One publish after the whole batch rather than one per row.
        publishFirmware();
    }

    private void store(FirmwareInfo firmwareInfo) {
        // Example: rows stored with ids 5 then 0; after the first, nextFirmwareId is 6, so the
        // second gets 6.
        if (firmwareInfo.getId() == 0) {
            firmwareInfo.setId(nextFirmwareId++);
        } else {
            nextFirmwareId = Math.max(nextFirmwareId, firmwareInfo.getId() + 1);
        }
        // A row with the same id is replaced in place, keeping its position in the list.
        for (int i = 0; i < firmwares.size(); i++) {
            if (firmwares.get(i).getId() == firmwareInfo.getId()) {
                firmwares.set(i, firmwareInfo);
                return;
            }
        }
        firmwares.add(firmwareInfo);
    }

    @SuppressWarnings("unchecked")
    private void publishFirmware() {
        for (Object[] entry : firmwareObservers) {
            ((MutableLiveData<FirmwareInfo>) entry[0]).postValue(
                    queryFirmware((Integer) entry[1], (FirmwareVersion) entry[2], (Boolean) entry[3]));
        }
    }

    // ---- device-usage records waiting to be reported

    public synchronized void saveAppDevice(AppDeviceInfo deviceInfo) {
        // An explicit id is kept as given.
        if (deviceInfo.getId() == 0) {
            deviceInfo.setId(nextAppDeviceId++);
        }
        // Dropping the record with the same id and then inserting at index 0 moves a re-saved
        // record to the top as newest.
        deleteAppDevice(deviceInfo);
        appDevices.add(0, deviceInfo);
    }

    public synchronized void deleteAppDevice(AppDeviceInfo deviceInfo) {
        Iterator<AppDeviceInfo> it = appDevices.iterator();
        while (it.hasNext()) {
            if (it.next().getId() == deviceInfo.getId()) {
                it.remove();
            }
        }
    }

    public synchronized void deleteAppDevices(List<AppDeviceInfo> list) {
        // Iterates over a copy, so passing appDevices itself does not cause a
        // ConcurrentModificationException.
        for (AppDeviceInfo info : new ArrayList<>(list)) {
            deleteAppDevice(info);
        }
    }

    /** Newest first. */
    public synchronized List<AppDeviceInfo> queryAppDevices() {
        // Returns a copy; changes to it do not reach the store.
        return new ArrayList<>(appDevices);
    }

    /**
     * A device LiveData tagged with the serial it watches, which publishDevice uses to pick its
     * targets.
     */
    public static class SerialLiveData extends MutableLiveData<DeviceInfo> {
        public final int serial;

        public SerialLiveData(int serial) {
            this.serial = serial;
        }
    }
}
