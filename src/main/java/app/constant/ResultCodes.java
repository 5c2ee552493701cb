/*
 * Holds integer result codes from 29600 to 29699 as public constants; nothing in this class gives
 * them a meaning or reads them.
 */
package app.constant;

public final class ResultCodes {

    /**
     * 29600 ~ 29699
     */
    public static final int CODE_29600 = 29600;
    public static final int CODE_29601 = 29601;
    public static final int CODE_29602 = 29602;
    public static final int CODE_29603 = 29603;
    public static final int CODE_29604 = 29604;
    public static final int CODE_29605 = 29605;
    public static final int CODE_29606 = 29606;
    public static final int CODE_29607 = 29607;
    public static final int CODE_29608 = 29608;
    /**
     * The range jumps here, so codes 29609 to 29698 have no constant.
     */
    public static final int CODE_29699 = 29699;
}
