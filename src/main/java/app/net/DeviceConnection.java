/*
 * Contract for a device link: connect and disconnect it, stream the raw bytes it receives, and
 * toggle notifications. prepare returns a Completable for a typed device message, and
 * connectSingle returns a Single that yields a message of the same type. A converter is passed to
 * both.
 */
package app.net;

import com.dorratec.device.internal.StateFlowMapper;
import com.dorratec.protocol.core.entities.ErrorStatus;
import com.dorratec.protocol.message.bl.ccs.CCSParams;

import app.device.message.CharacteristicValue;
import app.device.message.DeviceMessage;
import app.device.message.ExecuteFunctionMessage;
import app.device.message.PayloadBuffer;
import app.device.message.PayloadBody;

import app.settings2.SettingsReader;

import packet.DataPacket;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;

public interface DeviceConnection {
    void setListener(DeviceConnectionListener listener);

    void connect();

    void disconnect();

    Observable<byte[]> observeData();

    void setNotifyEnabled(boolean enabled);

    <T extends DeviceMessage<? extends PayloadBuffer, ? extends PayloadBody>> Completable prepare(T message,
            StateFlowMapper converter);

    <T extends DeviceMessage<? extends PayloadBuffer, ? extends PayloadBody>> Single<T> connectSingle(
            T message, StateFlowMapper converter);

    /**
     * Callbacks for decoded device events: characteristic values, camera state, progress counts,
     * completion, faults, parameter sets, settings, and charging and level status.
     */
    interface DeviceConnectionListener {
        void onCharacteristic(CharacteristicValue value);

        void onCameraState(DataPacket state);

        void onProgress(int progress, int count);

        void onFinished();

        void onFault(ExecuteFunctionMessage m);

        void onBaseParams(CCSParams params);

        void onParams(CCSParams params);

        void onExtraParams(CCSParams params);

        void onSettings(SettingsReader decoder);

        void onStatus(boolean charging, int level, ErrorStatus status);
    }
}
