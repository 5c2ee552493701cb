/*
 * Checks that ButtonEvents.encode packs action, click type and key id into one int code, and that
 * KeyEvent reads each part back and rebuilds the same code.
 */
package keys;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class KeyEventTest {

    @Test
    public void buttonCodesCarryActionClicksAndKey() {
        // With action 0, click type 2 and key 7 the code is 0x0207, so the key id sits in the low
        // byte and the click type in the byte above it.
        assertEquals(0x0207, ButtonEvents.encode(0, 2, 7));
        KeyEvent key = new KeyEvent(ButtonEvents.encode(1, 3, 8));
        assertEquals(8, key.getKeyId());
        assertEquals(3, key.getClickType());
        assertEquals(1, key.getAction());
        // The four-argument constructor gets 0, key 8, action 1 and click type 3, and must give
        // the same code as encode(1, 3, 8).
        assertEquals(ButtonEvents.encode(1, 3, 8), new KeyEvent(0, 8, 1, 3).getCode());
    }
}
