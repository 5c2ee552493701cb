package device.remote;

import com.dorratec.common.util.LanguageUtil;
import com.dorratec.device.data.local.entity.ActivationData;
import com.dorratec.device.data.local.entity.DeviceInfo;
import com.dorratec.device.data.local.entity.FirmwareInfo;
import com.dorratec.device.data.remote.ActivationApi;
import com.dorratec.device.data.remote.DeviceApi;
import com.dorratec.net.BaseEntity;
import com.dorratec.zyplay.app.api.entity.FirmwareEntity;

import io.reactivex.Observable;
import retrofit2.Response;

import app.device.rx.FirmwareVersion;

/**
 * The device side's server calls for FirmwareRepository: the firmware check of a device (or
 * sub-module) at its version, and the upload of a stored activation report.
 */
public class DeviceRemoteRepository {

    public static class Holder {
        public static final DeviceRemoteRepository INSTANCE = new DeviceRemoteRepository();
    }

    /**
     * Sends the activation report; emits true only for a response with errcode 0. A null model
     * goes out as 0.
     */
    public Observable<Boolean> uploadActivation(ActivationData data) {
        if (data == null) {
            return Observable.just(false);
        }
        int model = data.getDeviceModel() == null ? 0 : data.getDeviceModel().getCode();
        return ActivationApi.api.sendActivationCode(data.getUserId(), data.getAccount(), data.getSerialNum(),
                        model, data.getDeviceName(), data.getAppVersion(), data.getLongitude(),
                        data.getLatitude(), data.getActiveCode(), data.getActiveAt(), data.getActiveStatus(),
                        data.isVisitor() ? 1 : 0, data.getEx(), 1)
                .map(DeviceRemoteRepository::isSuccess);
    }

    /** The firmware the server offers for the device at its version; null when none or on failure. */
    public FirmwareInfo fetchFirmware(DeviceInfo device) {
        return fetchFirmware(device.getSerial(), device.getVer());
    }

    /**
     * Blocking. The firmware the server offers for the model code at that version; null for an
     * empty answer, an unsuccessful response or an exception.
     */
    public FirmwareInfo fetchFirmware(int serial, FirmwareVersion version) {
        String ver = version == null ? new FirmwareVersion(0.0).toString() : version.toString();
        try {
            Response<FirmwareEntity> response = DeviceApi.api
                    .getFirmwareInfo(serial, ver, LanguageUtil.getLanguage())
                    .execute();
            FirmwareEntity body = response.body();
            if (!response.isSuccessful() || body == null || body.errcode != BaseEntity.CODE_SUCCESS) {
                return null;
            }
            return body.getFirmwareInfo();
        } catch (Exception e) {
            return null;
        }
    }

    public static Boolean isSuccess(BaseEntity response) {
        return response != null && response.errcode == BaseEntity.CODE_SUCCESS;
    }
}
