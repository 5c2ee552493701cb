package camerasettings;

import com.dorratec.android.CameraView;

/**
 * A camera setting held as a long, such as the shutter time in nanoseconds, with its range.
 */
public class DeviceData extends CameraView.Param<Long> {
    public DeviceData(long value, long min, long max) {
        super(value, min, max);
    }

    public void setLongValue(long value) {
        set(value);
    }
}
