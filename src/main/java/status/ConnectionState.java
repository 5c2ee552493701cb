package status;

/**
 * Whether a gimbal move of the grid timelapse is active now. One flag for the app: it is set
 * before the move starts and cleared when the move stops, completes or fails, so a second start
 * while it is set stops the run instead.
 */
public final class ConnectionState {

    private static volatile boolean active;

    private ConnectionState() {
    }

    public static boolean isActive() {
        return active;
    }

    public static void setActive(boolean value) {
        active = value;
    }
}
