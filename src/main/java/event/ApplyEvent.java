package event;

/**
 * Tells the gimbal to apply the settings chosen on a settings screen (motor strength, scene mode).
 * The event carries no fields: the device applies what it was last sent.
 */
public class ApplyEvent {
}
