/*
 * Integer code constants, each named after its own value, kept together for shared use by device
 * code.
 */
package app.device;

public class DeviceCodes {
    public static final int CODE_10006 = 10006;
    public static final int CODE_10016 = 10016;
    public static final int CODE_10017 = 10017;
    public static final int CODE_20300 = 20300;
    public static final int CODE_20301 = 20301;
    public static final int CODE_20400 = 20400;
    public static final int CODE_20401 = 20401;
    public static final int CODE_29300 = 29300;
    public static final int CODE_29400 = 29400;
    public static final int CODE_29500 = 29500;
    public static final int CODE_29600 = 29600;
}
