/*
 * Holds ten distinct int constants in the 29600–29699 band: CODE_0 to CODE_8 run one apart from
 * 29600 to 29608, and CODE_9 breaks that step at 29699.
 */
package codes;

/**
 * @Description 请求码空间表
 */
public final class RequestCodes {
    public static final int CODE_0 = 29600;
    public static final int CODE_1 = 29601;
    public static final int CODE_2 = 29602;
    public static final int CODE_3 = 29603;
    public static final int CODE_4 = 29604;
    public static final int CODE_5 = 29605;
    public static final int CODE_6 = 29606;
    public static final int CODE_7 = 29607;
    public static final int CODE_8 = 29608;
    public static final int CODE_9 = 29699;
}
