package messaging;

/**
 * The sending options of a device message of the firmware uploader's framework
 * (app.device.message.PayloadMessage). The uploader only asks for the default ones.
 */
public class MessageOptions {

    public static MessageOptions create() {
        return new MessageOptions();
    }
}
