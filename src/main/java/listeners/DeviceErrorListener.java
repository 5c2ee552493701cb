package listeners;

/** Told that the video device failed. */
public interface DeviceErrorListener {
    void onDeviceError();
}
