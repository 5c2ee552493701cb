package camerasettings;

/**
 * The white balance mode: 0 auto, 1 daylight, 2 cloudy, 3 incandescent, 4 fluorescent.
 */
public class WhiteBalanceSetting extends ModelSubscriber {
    public WhiteBalanceSetting() {
        super(0, 0, 4, 0, 1, 2, 3, 4);
    }
}
