/*
 * String key names kept as constants for shared use by callers.
 */
package app.feedback2;

public class PreferenceKeys {

    public static final String PHONE_INFO = "phone_info";

    public static final String BG_TRANSPARENT = "bg_transparent";

    public static final String ANGLE = "angle";
}
