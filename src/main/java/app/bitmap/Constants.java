/*
 * Holds one public string constant, PREFIX, for other classes to reference.
 */
package app.bitmap;

public class Constants {

    public static final String PREFIX = "ZL";

}
