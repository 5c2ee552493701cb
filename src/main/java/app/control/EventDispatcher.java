/*
 * Routes hardware button events to listener fields by group, key and action. dispatchEvent picks
 * the path, dispatchGroup chooses a key table for the group, and each table hands one listener
 * either to dispatchButton, which selects a callback by action, or to dispatchSignal, which fires
 * whatever the action. Listeners are public fields set from outside, and any left null are
 * skipped. The shared INSTANCE also holds lastKey and lastAction, which only the SMOOTH4 path
 * reads and writes, so that path depends on the order in which events arrive.
 */
package app.control;

import com.dorratec.protocol.constants.Model;

import events.ButtonEvent;
import input.ButtonListener;
import input.SignalListener;

public final class EventDispatcher {
    /**
     * Only instance in use; lastKey and lastAction live on it, so SMOOTH4 state carries over
     * between all callers.
     */
    public static final EventDispatcher INSTANCE = new EventDispatcher();

    public ButtonListener buttonKey1;
    public ButtonListener buttonKey2;
    public ButtonListener buttonKey3;
    public ButtonListener buttonKey4;
    public ButtonListener buttonKey5;
    public ButtonListener buttonKey6;
    public ButtonListener buttonKey7;
    public ButtonListener buttonKey8;
    public SignalListener signalKey9;
    public SignalListener signalKey10;
    public ButtonListener buttonKey11;
    public ButtonListener buttonKey13;
    public ButtonListener secondaryButtonKey0;
    public ButtonListener secondaryButtonKey1;
    public ButtonListener secondaryButtonKey6;
    public ButtonListener secondaryButtonKey7;
    public ButtonListener buttonKey15;
    public SignalListener secondarySignalKey11;
    public SignalListener secondarySignalKey12;
    public SignalListener secondarySignalKey13;
    public SignalListener secondarySignalKey14;
    public SignalListener tertiarySignalKey12;
    public SignalListener tertiarySignalKey13;
    /**
     * Both start at 0, so a SMOOTH4 action 2 that comes before any stored event dispatches action
     * 0, which dispatchButton ignores.
     */
    public int lastKey;
    public int lastAction;

    /**
     * Action codes: 1 click, 2 hover, 3 long press, 4 long press repeat, 5 triple click, 6 five
     * clicks, 7 second long press. Any other code, including 0, does nothing.
     */
    public final void dispatchButton(int action, ButtonListener button) {
        if (button == null) return;

        switch (action) {
            case 1:
                button.onClick();
                break;
            case 2:
                button.onHover();
                break;
            case 3:
                button.onLongPress();
                break;
            case 4:
                button.onLongPressRepeat();
                break;
            case 5:
                button.onTripleClick();
                break;
            case 6:
                button.onFiveClicks();
                break;
            case 7:
                button.onSecondLongPress();
                break;
            default:
                break;
        }
    }

    public final void dispatchSignal(SignalListener signal) {
        if (signal == null) return;
        signal.onSignal();
    }

    /**
     * Keys 11 to 14 skip the SMOOTH4 store-and-replay handling and go straight to dispatchGroup
     * with their own action and key.
     */
    public final boolean isDispatchable(ButtonEvent event) {
        switch (event.key) {
            case 11:
            case 12:
            case 13:
            case 14:
                return false;
            default:
                return true;
        }
    }

    public void dispatchEvent(Model model, ButtonEvent event) {
        if (Model.SMOOTH4 == model && isDispatchable(event)) {
            // SMOOTH4: action 2 replays the stored action and key, other actions are stored first
            if (2 == event.action) {
                dispatchGroup(event.group, lastAction, lastKey);
            } else {
                lastKey = event.key;
                lastAction = event.action;
                // Only a click fires at once; actions 3 to 7 are stored and fire when the next
                // action 2 arrives. For example, key 3 with action 3 is stored, then an action 2
                // event in group 0 calls buttonKey3.onLongPress(). A stored click replays as a
                // second click, and action 2 never reaches onHover on this path.
                if (event.action == 1)
                    dispatchGroup(event.group, 1, lastKey);
            }
        } else {
            // Models other than SMOOTH4, and SMOOTH4 keys 11 to 14, pass their action and key
            // through unchanged.
            dispatchGroup(event.group, event.action, event.key);
        }
    }

    public final void dispatchGroup(int groupId, int action, int key) {
        // Groups 1 and 3 go to empty handlers, so their events are dropped; group 0 and any
        // unlisted group use the primary table.
        switch (groupId) {
            case 1:
                ignorePrimary(action, key);
                break;
            case 2:
                dispatchSecondary(action, key);
                break;
            case 3:
                ignoreSecondary(action, key);
                break;
            case 4:
                dispatchTertiary(action, key);
                break;
            default:
                dispatchPrimary(action, key);
                break;
        }
    }

    public final void dispatchPrimary(int action, int key) {
        // Keys 9 and 10 fire signals whatever the action, key 12 reuses buttonKey6, and key 14 or
        // any unlisted key does nothing.
        switch (key) {
            case 1:
                dispatchButton(action, buttonKey1);
                break;
            case 2:
                dispatchButton(action, buttonKey2);
                break;
            case 3:
                dispatchButton(action, buttonKey3);
                break;
            case 4:
                dispatchButton(action, buttonKey4);
                break;
            case 5:
                dispatchButton(action, buttonKey5);
                break;
            case 6:
                dispatchButton(action, buttonKey6);
                break;
            case 7:
                dispatchButton(action, buttonKey7);
                break;
            case 8:
                dispatchButton(action, buttonKey8);
                break;
            case 9:
                dispatchSignal(signalKey9);
                break;
            case 10:
                dispatchSignal(signalKey10);
                break;
            case 11:
                dispatchButton(action, buttonKey11);
                break;
            case 12:
                dispatchButton(action, buttonKey6);
                break;
            case 13:
                dispatchButton(action, buttonKey13);
                break;
            case 15:
                dispatchButton(action, buttonKey15);
                break;
            default:
                break;
        }
    }

    public final void ignorePrimary(int action, int key) {

    }

    public final void dispatchSecondary(int action, int key) {
        // Secondary keys 2 to 5, 8 and 10 reuse primary button fields, so one listener answers in
        // both groups. Keys 11 to 14 fire signals whatever the action, and key 9 does nothing.
        switch (key) {
            case 0:
                dispatchButton(action, secondaryButtonKey0);
                break;
            case 1:
                dispatchButton(action, secondaryButtonKey1);
                break;
            case 2:
                dispatchButton(action, buttonKey1);
                break;
            case 3:
                dispatchButton(action, buttonKey2);
                break;
            case 4:
                dispatchButton(action, buttonKey4);
                break;
            case 5:
                dispatchButton(action, buttonKey5);
                break;
            case 6:
                dispatchButton(action, secondaryButtonKey6);
                break;
            case 7:
                dispatchButton(action, secondaryButtonKey7);
                break;
            case 8:
                dispatchButton(action, buttonKey13);
                break;
            case 10:
                dispatchButton(action, buttonKey6);
                break;
            case 11:
                dispatchSignal(secondarySignalKey11);
                break;
            case 12:
                dispatchSignal(secondarySignalKey12);
                break;
            case 13:
                dispatchSignal(secondarySignalKey13);
                break;
            case 14:
                dispatchSignal(secondarySignalKey14);
                break;
            default:
                break;
        }
    }

    public final void ignoreSecondary(int action, int key) {

    }

    public final void dispatchTertiary(int action, int key) {
        // Key 0 goes to secondaryButtonKey0. Keys 1 to 7 go to primary buttons 1, 2, 4, 5, 7, 8
        // and 6 in that order. Keys 8 to 11 fire secondarySignalKey11 to 14, and keys 12 and 13
        // fire the tertiary signals.
        switch (key) {
            case 0:
                dispatchButton(action, secondaryButtonKey0);
                break;
            case 1:
                dispatchButton(action, buttonKey1);
                break;
            case 2:
                dispatchButton(action, buttonKey2);
                break;
            case 3:
                dispatchButton(action, buttonKey4);
                break;
            case 4:
                dispatchButton(action, buttonKey5);
                break;
            case 5:
                dispatchButton(action, buttonKey7);
                break;
            case 6:
                dispatchButton(action, buttonKey8);
                break;
            case 7:
                dispatchButton(action, buttonKey6);
                break;
            case 8:
                dispatchSignal(secondarySignalKey11);
                break;
            case 9:
                dispatchSignal(secondarySignalKey12);
                break;
            case 10:
                dispatchSignal(secondarySignalKey13);
                break;
            case 11:
                dispatchSignal(secondarySignalKey14);
                break;
            case 12:
                dispatchSignal(tertiarySignalKey12);
                break;
            case 13:
                dispatchSignal(tertiarySignalKey13);
                break;
            default:
                break;
        }
    }
}
