/*
 * Defines the operations of a Bluetooth link. It can be enabled, connected and disconnected, can
 * observe a characteristic by UUID, and can send a message whose outcome arrives as an Observable
 * within a timeout. A nested Listener receives callbacks when work starts, as parameters are
 * received, sent and applied, on progress, status, results and notifications, and for device
 * messages and settings.
 */
package app.bluetooth;

import app.message.SettingsMessage;
import app.message.MessageContainer;
import app.message.CipherIntMessage;

import com.dorratec.protocol.core.entities.ErrorStatus;
import com.dorratec.protocol.message.bl.ccs.CCSParams;

import io.reactivex.Observable;

import java.util.UUID;

import app.protocol.DeviceStatus;
import rdis.RdisParams;

public interface GimbalLink {
    void setEnabled(boolean enable);

    void setListener(Listener listener);

    Observable<byte[]> observeCharacteristic(UUID uuid);
    void connect();

    void disconnect();

    <T extends MessageContainer> Observable<T> sendWithTimeout(T message, long timeoutMs, boolean zip);

    interface Listener {
        void onStarted();

        void onParamsApplied(CCSParams params);

        void onParamsReceived(CCSParams params);

        /**
         * Reports progress as the current count out of a total.
         */
        void onProgress(int current, int total);

        void onParamsSent(CCSParams params);

        void onStatusUpdate(CipherIntMessage status);

        void onResult(boolean success, int resultCode, ErrorStatus error);

        void onNotification(RdisParams params);

        void onMessage(DeviceStatus message);

        void onSettings(SettingsMessage settings);
    }
}
