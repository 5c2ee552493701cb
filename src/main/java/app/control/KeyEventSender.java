/*
 * Turns a command code into one complete key press on an input connection.
 */
package app.control;

import android.view.KeyEvent;
import android.view.inputmethod.InputConnection;

public class KeyEventSender {


    /**
     * Codes 0 to 4 become D-pad center, up, down, left and right. Any other value is used
     * unchanged as the keycode, so CMD_40 is sent as keycode 40.
     */
    public static void sendCommand(InputConnection ic, int command) {

        switch (command) {

            case CommandCodes.CMD_0:
                command = KeyEvent.KEYCODE_DPAD_CENTER;
                break;


            case CommandCodes.CMD_1:
                command = KeyEvent.KEYCODE_DPAD_UP;
                break;


            case CommandCodes.CMD_2:
                command = KeyEvent.KEYCODE_DPAD_DOWN;
                break;


            case CommandCodes.CMD_3:
                command = KeyEvent.KEYCODE_DPAD_LEFT;
                break;


            case CommandCodes.CMD_4:
                command = KeyEvent.KEYCODE_DPAD_RIGHT;
                break;

        }


        // A down event followed by an up event makes one press; sending only the down event would
        // leave the key held.
        ic.sendKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, command));
        ic.sendKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, command));
    }
}
