/*
 * Integer constants for the package: a version number, a magic value, idle and active state
 * values, and error codes, of which VtReceiver reports ERROR_RECEIVE and ERROR_AUDIO_PROBE through
 * its receivers' error callbacks.
 */
package app.gallaren;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public final class ErrorCodes {

    @Retention(RetentionPolicy.SOURCE)
    public @interface SourceRetained {
    }

    public static final int VERSION = 0x05;
    public static final int MAGIC = 1453;
    public static final int STATE_IDLE = 0x00;
    public static final int STATE_ACTIVE = 0x01;
    public static final int ERROR_BASE = 20000;
    public static final int ERROR_AUDIO_PROBE = 20200;
    public static final int ERROR_RECEIVE = 20300;
}
