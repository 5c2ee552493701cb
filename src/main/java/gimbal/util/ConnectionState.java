/*
 * Integer constants naming three connection states, from idle through busy to ready.
 */
package gimbal.util;

public class ConnectionState {
    public static final int STATE_IDLE = 0;
    public static final int STATE_BUSY = 1;
    public static final int STATE_READY = 2;
}
