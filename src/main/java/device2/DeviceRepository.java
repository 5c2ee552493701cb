/*
 * Fetches firmware details for a device and drives activation, which may upload an activation code
 * and then record the activation with the statistics reporter. Firmware lookups build a Retrofit
 * call from a DeviceInfo and run it synchronously, giving null on any failure. Activation is an
 * RxJava chain. activate reads whether the data was already sent, and sendActivationCode either
 * skips the upload or maps the server reply to a boolean. reportActivation then records statistics
 * only when that boolean is true. The static helpers pass checked exceptions through rethrow so
 * they escape unchecked.
 */
package device2;

import androidx.annotation.Nullable;

import com.dorratec.common.util.ClientInfo;
import com.dorratec.common.util.Devices;
import com.dorratec.device.data.local.entity.ActivationData;
import com.dorratec.device.data.local.entity.DeviceInfo;
import com.dorratec.device.data.local.entity.FirmwareInfo;
import com.dorratec.device.data.remote.ActivationApi;
import com.dorratec.device.data.remote.DeviceApi;
import com.dorratec.zyplay.app.api.entity.FirmwareEntity;
import com.dorratec.net.BaseEntity;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import java.io.IOException;
import java.util.Locale;
import java.util.MissingResourceException;

import retrofit2.Call;
import retrofit2.Response;

import app.statistics2.StatisticsReporter;

import app.device.rx.FirmwareVersion;

import app.device.ModelNames;

import app.util2.IntUtils;

public class DeviceRepository {

    public static final int DEFAULT_LIMIT = 50;

    /**
     * INSTANCE is created when this holder class is first initialized, on the first getInstance
     * call or the first direct access to the field.
     */
    public static class SingletonHolder {
        public static DeviceRepository INSTANCE = new DeviceRepository();

        public static DeviceRepository getInstance() {
            return INSTANCE;
        }
    }

    public static DeviceRepository getInstance() {
        return SingletonHolder.getInstance();
    }

    /**
     * Wraps the serial and version in a new DeviceInfo and delegates to the blocking lookup, so it
     * shares its null-on-failure result.
     */
    public FirmwareInfo getFirmwareInfo(int serialNumber, FirmwareVersion version) {
        DeviceInfo deviceInfo = new DeviceInfo();
        deviceInfo.setSerial(serialNumber);
        deviceInfo.setVer(version);
        return getFirmwareInfo(deviceInfo);
    }


    public Call<FirmwareEntity> createFirmwareInfoCall(int serialNumber, FirmwareVersion version) {
        return DeviceApi.INSTANCE.getFirmwareInfo(serialNumber, version.toString(), ClientInfo.get());
    }

    public Call<FirmwareEntity> createFirmwareCall(DeviceInfo deviceInfo) {
        return createFirmwareInfoCall(deviceInfo.getSerial(), deviceInfo.getVer());
    }

    /**
     * Runs the call on the calling thread and blocks until the reply arrives. Only a successful
     * status with a non-null body yields firmware info; an IOException, an error status or an
     * empty body all give null.
     */
    @Nullable
    public FirmwareInfo getFirmwareInfo(DeviceInfo deviceInfo) {
        Response<FirmwareEntity> response = null;
        try {
            response = createFirmwareCall(deviceInfo).execute();
            if (response.isSuccessful()) {
                FirmwareEntity body = response.body();
                if (body != null) {
                    return body.getFirmwareInfo();
                }
            }
        } catch (IOException e) {
            // ignore
        } finally {
            // Closes the raw response in every path that got one, so the connection is released
            // even when the status failed or the body went unused.
            if (response != null) {
                try {
                    response.raw().close();
                } catch (Exception e) {
                    // ignore
                }
            }
        }
        return null;
    }

    /**
     * With passive true it marks the data as sent, records the activation and emits true; with
     * false it records nothing and emits false. Inside activate the flag carries the upload
     * result.
     */
    public static ObservableSource reportActivation(ActivationData data, Boolean passive) throws Exception {
        if (passive) {
            String country = "";
            try {
                // getISO3Country throws MissingResourceException when the locale has no
                // three-letter country code; the trace is printed and country keeps its initial
                // value.
                Locale locale = Locale.getDefault();
                country = locale.getISO3Country();
            } catch (MissingResourceException e) {
                e.printStackTrace();
            }
            // Set before reporting, so a later activate on the same object skips the upload.
            data.setActivationDataSendSuccess(true);

            // 统计激活数据
            StatisticsReporter.SingletonHolder.INSTANCE.recordActivate(data.getUserId(),
                    data.getActiveAt(),
                    data.getActiveCode(),
                    data.getAccount(),
                    Devices.getPhoneModel(),
                    country,
                    data.getEx(),
                    IntUtils.parseIntOrDefault(data.getActiveStatus(), 0),
                    data.isVisitor() ? 1 : 0,
                    data.getLongitude(),
                    data.getLatitude(),
                    data.getSerialNum(),
                    String.valueOf(data.getDeviceModel()),
                    ModelNames.findDisplayName(data.getDeviceModelName()),
                    data.getDeviceName(),
                    data.getDeviceVersion()
            );
            return Observable.just(true);
        }

        return Observable.just(false);
    }

    /**
     * Same as reportActivation, with its checked exception rethrown unchecked so no throws clause
     * is needed.
     */
    public static ObservableSource sendActivation(ActivationData data, Boolean passive) {
        try {
            return reportActivation(data, passive);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }


    public Observable<Boolean> activate(final ActivationData data) {

        if (data == null) {
            return Observable.just(false);
        }

        // Example: data already marked sent starts the chain with true, the upload is skipped, and
        // statistics are recorded again. Unsent data goes to the server, and only an errcode of 0
        // lets the second step record statistics; anything else ends in false.
        return Observable.just(data.isActivationDataSendSuccess())
                .flatMap(new Function<Boolean, ObservableSource<Boolean>>() {
                    @Override
                    public ObservableSource<Boolean> apply(Boolean passive) throws Exception {
                        return sendActivationCode(data, passive);

                    }
                })
                .flatMap(new Function<Boolean, ObservableSource<Boolean>>() {
                    @Override
                    public ObservableSource<Boolean> apply(Boolean aBoolean) throws Exception {
                        return reportActivation(data, aBoolean);
                    }
                });
    }

    public static ObservableSource sendActivationCode(ActivationData data, Boolean passive) {
        try {
            // With passive true no request is made and true is emitted; otherwise the server reply
            // is mapped through isSuccess. The visitor flag is sent as 1 or 0.
            return (ObservableSource) (passive ? Observable.just(true) : ActivationApi.INSTANCE.sendActivationCode(data.getUserId(), data.getAccount(), data.getSerialNum(), data.getDeviceModel(), data.getDeviceName(), data.getAppVersion(), data.getLongitude(), data.getLatitude(), data.getActiveCode(), data.getActiveAt(), data.getActiveStatus(), data.isVisitor() ? 1 : 0, data.getEx(), 1).map(DeviceRepository::isSuccess));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * Only a non-null reply whose errcode is 0 counts as success.
     */
    public static Boolean isSuccess(BaseEntity response) {
        try {
            return response != null && response.errcode == 0;
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    // 以非受检方式重新抛出异常
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable throwable) throws T {
        // The cast is erased at runtime, so the original exception object is thrown unchanged and
        // this line never returns. Callers write throw rethrow(...) so the statement reads as
        // ending their method.
        throw (T) throwable;
    }

}
