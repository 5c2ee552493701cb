/*
 * Shared constants: a maximum item count and a timeout in seconds.
 */
package app.util2;

public class Limits {
    public static final int MAX_ITEMS = 1000;
    public static final int TIMEOUT_SECONDS = 30;
}
