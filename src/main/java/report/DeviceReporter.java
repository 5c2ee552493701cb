package report;

import com.dorratec.common.util.AppExecutors;
import com.dorratec.device.data.local.entity.AppDeviceInfo;
import com.dorratec.device.data.remote.DeviceApi;
import com.dorratec.net.BaseEntity;
import com.dorratec.zyplay.app.api.entity.AppProductionList;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import retrofit2.Response;

/**
 * Reports what the user did with a gimbal: a use session (sent to the server's production-info
 * endpoint on a background thread), and binds and unbinds. The server has no endpoint that takes
 * a bind/unbind report by user id (device_bind/device_unbind take the account token and act on the
 * account), so those are kept here as records for the running process.
 */
public class DeviceReporter {

    public static class Holder {
        public static final DeviceReporter INSTANCE = new DeviceReporter();
    }

    /** Bind/unbind records, oldest first: {kind, userId, time, state, sn, code, model, name, version, activeCode}. */
    public final List<String[]> records = Collections.synchronizedList(new ArrayList<>());

    /**
     * One use session of a device, from {@code bts} to {@code ets}. A null phone id and a 0
     * serial code are left as they are.
     */
    public void reportDeviceUsage(int userId, String bts, String ets, String phoneId, int serialCode,
                                  String longitude, String latitude, String sn, String deviceId,
                                  String modelName, String deviceName, String deviceVersion) {
        AppDeviceInfo info = new AppDeviceInfo(String.valueOf(userId), phoneId, modelName, deviceId, bts, sn);
        info.setEts(ets);
        info.setLongitude(longitude);
        info.setLatitude(latitude);
        info.setDeviceName(deviceName);
        info.setDeviceVersion(deviceVersion);
        info.setSerialCode(serialCode);
        AppProductionList list = new AppProductionList();
        list.data = new ArrayList<>();
        list.data.add(info);
        AppExecutors.getInstance().networkIO().execute(() -> send(list));
    }

    /** Blocking; true when the server took the report. */
    public boolean send(AppProductionList list) {
        try {
            Response<BaseEntity> response = DeviceApi.api.addAppProductionInfo(list).execute();
            return response.isSuccessful() && response.body() != null && response.body().errcode == BaseEntity.CODE_SUCCESS;
        } catch (Exception e) {
            return false;
        }
    }

    public void reportBind(int userId, String bindTime, String activeCode, int bindState, String sn,
                           String code, String modelName, String deviceName, String version) {
        records.add(new String[]{"bind", String.valueOf(userId), bindTime, String.valueOf(bindState), sn,
                code, modelName, deviceName, version, activeCode});
    }

    public void reportUnbind(int userId, String unbindTime, int bindState, String sn, String code,
                             String modelName, String deviceName, String version) {
        records.add(new String[]{"unbind", String.valueOf(userId), unbindTime, String.valueOf(bindState), sn,
                code, modelName, deviceName, version, null});
    }
}
