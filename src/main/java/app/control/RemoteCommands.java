/*
 * Integer command codes posted on CommandBus and read by KeyCommandSender; NONE is -1, and 0 to 4
 * are the navigation codes that KeyCommandSender maps to D-pad keys.
 */
package app.control;

public interface RemoteCommands {
    /**
     * No constant here holds 33, so the codes run from 5 to 40 with that one value absent.
     */
    int COMMAND_25 = 25;
    int COMMAND_26 = 26;
    int COMMAND_27 = 27;
    int COMMAND_28 = 28;
    int COMMAND_29 = 29;
    int COMMAND_30 = 30;
    int COMMAND_31 = 31;
    int COMMAND_32 = 32;
    int COMMAND_34 = 34;
    int COMMAND_35 = 35;
    int COMMAND_36 = 36;
    int COMMAND_37 = 37;
    int COMMAND_38 = 38;
    int COMMAND_39 = 39;
    int COMMAND_40 = 40;
    int NONE = -1;
    int CENTER = 0;
    int UP =1;
    int DOWN = 2;
    int LEFT = 3;
    int RIGHT = 4;
    int COMMAND_5 = 5;
    int COMMAND_6 = 6;
    int COMMAND_7 = 7;
    int COMMAND_8 = 8;
    int COMMAND_9 = 9;
    int COMMAND_10 = 10;
    /**
     * Kept for the value 11; the registrar shown never posts it.
     */
    @Deprecated
    int COMMAND_11 = 11;
    int COMMAND_12 = 12;
    int COMMAND_13 = 13;
    int COMMAND_14 = 14;
    int COMMAND_15 = 15;
    int COMMAND_16 = 16;
    int COMMAND_17 = 17;
    int COMMAND_18 = 18;
    int COMMAND_19 = 19;
    int COMMAND_20 = 20;
    int COMMAND_21 = 21;
    int COMMAND_22 = 22;
    int COMMAND_23 = 23;
    int COMMAND_24 = 24;

}
