package camerasettings;

/**
 * The flash mode: 0 off, 1 on, 2 auto, 3 torch.
 */
public class FlashModeSetting extends ModelSubscriber {
    public FlashModeSetting() {
        super(0, 0, 3, 0, 1, 2, 3);
    }
}
