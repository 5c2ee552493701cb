/*
 * Concrete LoggingActivity with nothing added, for direct use or subclassing.
 */
package app.base;

public class DefaultActivity extends LoggingActivity {
}
