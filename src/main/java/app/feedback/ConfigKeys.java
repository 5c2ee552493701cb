/*
 * Holds three public string key constants whose values are snake_case forms of their names.
 */
package app.feedback;

public class ConfigKeys {

    public static final String phoneInfoKey = "phone_info";

    public static final String bgTransparentKey = "bg_transparent";

    public static final String angleKey = "angle";
}
