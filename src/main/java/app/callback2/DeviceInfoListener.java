package app.callback2;

/**
 * The progress of a gimbal move as the timelapse controller hears it: the ConnectionListener
 * callbacks (start, each point reached, stop, cancel, and errors through onError2).
 */
public interface DeviceInfoListener extends ConnectionListener {
}
