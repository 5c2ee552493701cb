package camerasettings;

import com.dorratec.android.CameraView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * A camera setting held as an int, with its range and, for modes, the values that the camera
 * supports (flash modes, white balance modes). Value 0 is "off".
 */
public class ModelSubscriber extends CameraView.Param<Integer> {
    private final List<Integer> values = new ArrayList<>();

    public ModelSubscriber(int value, int min, int max, Integer... supported) {
        super(value, min, max);
        values.addAll(Arrays.asList(supported));
    }

    public void setIntValue(int value) {
        set(value);
    }

    /** The supported values; an empty list when the setting takes any value in its range. */
    public List<Integer> getValues() {
        return values;
    }

    public boolean isOff() {
        return mValue == null || mValue == 0;
    }

    public boolean isOn() {
        return !isOff();
    }
}
