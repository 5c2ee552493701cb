/*
 * Turns a RemoteCommands navigation code into a complete key press on an input connection.
 */
package app.control;

import android.view.KeyEvent;
import android.view.inputmethod.InputConnection;

public class KeyCommandSender {
    /**
     * Five codes map to D-pad keys, e.g. RIGHT (4) becomes KEYCODE_DPAD_RIGHT.
     */
    public static void sendCommand(InputConnection ic, int direction) {
        // Unmapped values are sent as raw key codes
        int keyCode = direction;
        switch (direction) {
            case RemoteCommands.CENTER:
                keyCode = KeyEvent.KEYCODE_DPAD_CENTER;
                break;
            case RemoteCommands.UP:
                keyCode = KeyEvent.KEYCODE_DPAD_UP;
                break;
            case RemoteCommands.DOWN:
                keyCode = KeyEvent.KEYCODE_DPAD_DOWN;
                break;
            case RemoteCommands.LEFT:
                keyCode = KeyEvent.KEYCODE_DPAD_LEFT;
                break;
            case RemoteCommands.RIGHT:
                keyCode = KeyEvent.KEYCODE_DPAD_RIGHT;
                break;
        }
        // Down is sent before up with the same key code, so the receiver sees one full press
        // rather than a key left down.
        ic.sendKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, keyCode));
        ic.sendKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, keyCode));
    }
}
