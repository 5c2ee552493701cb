/*
 * Integer command codes carried through CommandNotifier. DeviceBridge maps key presses, clicks and
 * connection changes to these codes. KeyEventSender turns codes 0 to 4 into D-pad key events and
 * passes any other code on unchanged as a raw keycode.
 */
package app.control;

public interface CommandCodes {


    /**
     * At -1, this value is outside the 0 to 40 range of the codes below, so it cannot be mistaken
     * for any of them.
     */
    int NO_COMMAND = -1;

    int CMD_0 = 0;
    int CMD_1 = 1;
    int CMD_2 = 2;
    int CMD_3 = 3;
    int CMD_4 = 4;

    int CMD_5 = 5;
    int CMD_6 = 6;
    int CMD_7 = 7;
    int CMD_8 = 8;
    int CMD_9 = 9;

    int CMD_10 = 10;

    @Deprecated
    int CMD_11 = 11;

    int CMD_12 = 12;
    int CMD_13 = 13;
    int CMD_14 = 14;
    int CMD_15 = 15;
    int CMD_16 = 16;

    int CMD_17 = 17;
    int CMD_18 = 18;
    int CMD_19 = 19;
    int CMD_20 = 20;
    int CMD_21 = 21;

    int CMD_22 = 22;
    int CMD_23 = 23;
    int CMD_24 = 24;
    int CMD_25 = 25;
    int CMD_26 = 26;

    int CMD_27 = 27;
    int CMD_28 = 28;
    int CMD_29 = 29;
    int CMD_30 = 30;
    int CMD_31 = 31;

    int CMD_32 = 32;
    int CMD_34 = 34;
    int CMD_35 = 35;
    int CMD_36 = 36;
    int CMD_37 = 37;

    int CMD_38 = 38;
    int CMD_39 = 39;
    int CMD_40 = 40;
}
