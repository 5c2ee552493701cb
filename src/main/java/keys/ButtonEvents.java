package keys;

/**
 * Button event codes written to the button-event register: the action in bits 12-15, the number
 * of clicks in bits 8-11 and the key id in the low byte, e.g. encode(0, 2, 7) is 0x0207.
 */
public final class ButtonEvents {
    private ButtonEvents() {
    }

    public static int encode(int action, int clicks, int key) {
        return (action & 0xf) << 12 | (clicks & 0xf) << 8 | key & 0xff;
    }
}
