package ble.device;

import com.dorratec.device.internal.RetryPolicy;
import com.dorratec.device.internal.TimeoutPolicy;
import com.dorratec.protocol.core.entities.ErrorStatus;
import com.dorratec.protocol.message.bl.ccs.CCSParams;

import deviceinfo.DeviceInfo;

import event.ModuleEvent;

import eventstatus.EventStatus;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;

import messages.EventMessage;
import messages.RegisterMessage;
import messages.Transaction;

import protocol.MotionPacket;
import protocol.Operation;
import protocol.OperationOptions;
import protocol.OperationState;

/**
 * A link to the gimbal that frames travel over: the BLE session, or the relay. A request writes the
 * message's frame and completes with the message once a reply frame that it accepts arrives; a send
 * only writes. What the gimbal pushes on its own reaches the {@link Listener}.
 */
public interface DeviceLink {
    void setListener(Listener listener);

    void connect();

    void disconnect();

    /** Keeps the link up while no screen uses the device (relay mode). */
    void setKeepAlive(boolean keepAlive);

    <T extends Transaction<?, ?>> Single<T> request(T message, TimeoutPolicy policy);

    <T extends Transaction<?, ?>> Completable send(T message, TimeoutPolicy policy);

    /** Every frame that the gimbal sends. */
    Observable<byte[]> observeData();

    // The packet operations of the older session API.

    void setNotificationsEnabled(boolean enable);

    <T extends Operation<? extends OperationState, ? extends OperationOptions>> Single<T> sendCommand(T command, RetryPolicy p);

    <T extends Operation<? extends OperationState, ? extends OperationOptions>> Completable sendRequest(T command, RetryPolicy p);

    Observable<byte[]> notificationStream();

    void setListener(DeviceLinkListener listener);

    /** What the gimbal pushes, read from its frames. */
    interface Listener {
        void onCcsParamsWritten(CCSParams params);

        void onPacket(RegisterMessage packet);

        void onCcsParams(CCSParams params);

        void onCcsParamsChanged(CCSParams params);

        void onNotice(EventMessage notice);

        void onEventStatus(EventStatus eventStatus);

        void onStatus(boolean isConnected, int batteryLevel, ErrorStatus errorStatus);

        void onDeviceInfo(DeviceInfo info);

        void onAction();

        void onPairChanged(int first, int second);
    }

    /** The reports of the older packet protocol. */
    interface DeviceLinkListener {
        void onStatusReport(int status);

        void onModeReport(int mode);

        void onFirmwareReport(int firmware);

        void onSettingsReport(int settings);

        void onMotionReport(MotionPacket packet);

        void onSensorReport(int sensorId, int value, int range);

        void onBatteryReport(int level);

        void onAckReport(ModuleEvent event);

        void onTimeReport(int year, int month);
    }
}
