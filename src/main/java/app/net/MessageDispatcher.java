package app.net;

import app.device.message.DeviceMessage;

/**
 * The link that FirmwareUploader sends its packets over. The gimbal's acknowledgements do not come
 * through the callback: the link hands them to FirmwareUploader.handleResponse.
 */
public interface MessageDispatcher {

    /**
     * Sends the message; the callback hears when it is out (waitReply false) or when its reply came
     * (true), or the error that stopped it.
     */
    void send(DeviceMessage message, boolean waitReply, Callback<DeviceMessage> callback);

    interface Callback<T> {
        void onError(Throwable e);

        void onSuccess(T response);
    }
}
