/*
 * Routes remote-control key events to per-key handlers and callbacks. onModelStatus is the entry
 * point: it forwards most events directly, but for the SMOOTH4 model it stores the last event and
 * key value and replays them when a release arrives. dispatchByMode picks a lookup table by key
 * group, and each table maps a key value to one DeviceStateChecker or PhotoAdapter.
 * dispatchHandler then turns the event code into the matching handler call. Handlers and callbacks
 * are public fields set by the caller, and any left null are skipped, so a key with no handler
 * does nothing.
 */
package app.device.rx;

import app.command.RemoteKeyEvent;

import com.dorratec.protocol.constants.Model;

import listener.DeviceStateChecker;
import listener.PhotoAdapter;

public final class CommandDispatcher {

    /**
     * Shared instance built with the int constructor, which sets nothing, so every handler and
     * callback starts null and the stored pair starts at zero; its public fields are mutable state
     * seen by every user.
     */
    public static final CommandDispatcher DEFAULT = new CommandDispatcher(0);

    /**
     * Holds the key event code, not a mode, of the last SMOOTH4 event that was not a release; a
     * later release uses it as the action.
     */
    public int lastMode;
    /**
     * Key value stored alongside lastMode; on a release it selects the handler again.
     */
    public int lastSubMode;

    /**
     * The handler chosen depends on both key group and key value, so the same handler answers
     * different values in different groups.
     */
    public DeviceStateChecker panHandler;
    public DeviceStateChecker tiltHandler;
    public DeviceStateChecker rollHandler;
    public DeviceStateChecker followHandler;
    public DeviceStateChecker zoomHandler;
    public DeviceStateChecker focusHandler;
    public DeviceStateChecker lockHandler;
    public DeviceStateChecker resetHandler;
    public DeviceStateChecker modeHandler;
    public DeviceStateChecker recordHandler;
    public DeviceStateChecker shutterHandler;

    /**
     * Reached only from groups 2 and 4: calibrateHandler from value 0 in both, and the other three
     * only from group 2.
     */
    public DeviceStateChecker calibrateHandler;
    public DeviceStateChecker calibrateAltHandler;
    public DeviceStateChecker lowPowerHandler;
    public DeviceStateChecker wakeHandler;

    // Callbacks
    public PhotoAdapter startAction;
    /**
     * Callbacks run through runAction, which ignores the event code, so any event reaching their
     * key runs them the same way.
     */
    public PhotoAdapter stopAction;
    public PhotoAdapter recenterAction;
    public PhotoAdapter levelAction;
    public PhotoAdapter alignAction;
    public PhotoAdapter homeAction;

    /**
     * Reached only from group 4, values 12 and 13.
     */
    public PhotoAdapter extraAction;
    public PhotoAdapter finalAction;

    public CommandDispatcher() {
    }

    /**
     * Apply operation by state from remote.
     *
     * @param mode    is current mode send from remote.
     * @param subMode key event passed on to the selected handler.
     * @param value   key value selecting the handler.
     */
    public final void dispatchByMode(int mode, int subMode, int value) {
        // Groups 1 and 3 go to empty methods and are dropped; group 0 and every group outside 1 to
        // 4, negatives included, use the secondary table.
        switch (mode) {
            case 1:
                ignoreFirst(subMode, value);
                break;
            case 2:
                dispatchTertiary(subMode, value);
                break;
            case 3:
                ignoreSecond(subMode, value);
                break;
            case 4:
                dispatchQuaternary(subMode, value);
                break;

            default:
                dispatchSecondary(subMode, value);
                break;
        }
    }

    public final void ignoreFirst(int subMode, int value) {
        // ignore
    }

    public final void ignoreSecond(int subMode, int value) {
        // ignore
    }

    /**
     * The first parameter carries the event code and is only passed on to dispatchHandler. Values
     * 6 and 12 both reach focusHandler, 9 and 10 run the start and stop callbacks, and 14 or any
     * unlisted value does nothing.
     */
    public final void dispatchSecondary(int mode, int value) {
        switch (value) {
            case 11:
                dispatchHandler(mode, modeHandler);
                break;
            case 12:
                dispatchHandler(mode, focusHandler);
                break;
            case 13:
                dispatchHandler(mode, recordHandler);
                break;
            case 1:
                dispatchHandler(mode, panHandler);
                break;
            case 2:
                dispatchHandler(mode, tiltHandler);
                break;
            case 3:
                dispatchHandler(mode, rollHandler);
                break;
            case 4:
                dispatchHandler(mode, followHandler);
                break;
            case 5:
                dispatchHandler(mode, zoomHandler);
                break;
            case 6:
                dispatchHandler(mode, focusHandler);
                break;
            case 7:
                dispatchHandler(mode, lockHandler);
                break;
            case 15:
                dispatchHandler(mode, shutterHandler);
                break;
            case 8:
                dispatchHandler(mode, resetHandler);
                break;
            case 9:
                runAction(startAction);
                break;
            case 10:
                runAction(stopAction);
                break;
            default:
                break;
        }
    }

    /**
     * Table for group 2; unlike the secondary table it uses value 0, and values 11 to 14 run
     * callbacks instead of handlers.
     */
    public final void dispatchTertiary(int mode, int value) {
        switch (value) {
            case 0:
                dispatchHandler(mode, calibrateHandler);
                break;
            case 1:
                dispatchHandler(mode, calibrateAltHandler);
                break;
            case 10:
                dispatchHandler(mode, focusHandler);
                break;
            case 8:
                dispatchHandler(mode, recordHandler);
                break;
            case 2:
                dispatchHandler(mode, panHandler);
                break;
            case 3:
                dispatchHandler(mode, tiltHandler);
                break;
            case 4:
                dispatchHandler(mode, followHandler);
                break;
            case 5:
                dispatchHandler(mode, zoomHandler);
                break;
            case 6:
                dispatchHandler(mode, lowPowerHandler);
                break;
            case 7:
                dispatchHandler(mode, wakeHandler);
                break;
            case 11:
                runAction(recenterAction);
                break;
            case 12:
                runAction(levelAction);
                break;
            case 13:
                runAction(alignAction);
                break;
            case 14:
                runAction(homeAction);
                break;
            default:
                break;
        }
    }

    /**
     * Table for group 4: values 0 to 7 go to handlers, 8 to 13 run callbacks, and anything else is
     * ignored.
     */
    public final void dispatchQuaternary(int mode, int value) {
        switch (value) {
            case 0:
                dispatchHandler(mode, calibrateHandler);
                break;
            case 1:
                dispatchHandler(mode, panHandler);
                break;
            case 2:
                dispatchHandler(mode, tiltHandler);
                break;
            case 3:
                dispatchHandler(mode, followHandler);
                break;
            case 4:
                dispatchHandler(mode, zoomHandler);
                break;
            case 5:
                dispatchHandler(mode, lockHandler);
                break;
            case 6:
                dispatchHandler(mode, resetHandler);
                break;
            case 7:
                dispatchHandler(mode, focusHandler);
                break;
            case 8:
                runAction(recenterAction);
                break;
            case 9:
                runAction(levelAction);
                break;
            case 10:
                runAction(alignAction);
                break;
            case 11:
                runAction(homeAction);
                break;
            case 12:
                runAction(extraAction);
                break;
            case 13:
                runAction(finalAction);
                break;
            default:
                break;
        }
    }

    /**
     * Maps the event code to one handler method: 1 press, 2 release, 3 click, 4 double click, 6
     * long press, 7 long-press release; 5, 0 and any other code call nothing.
     */
    public final void dispatchHandler(int action, DeviceStateChecker handler) {
        if (handler == null) return;

        switch (action) {
            case 1:
                handler.onPress();
                break;
            case 3:
                handler.onClick();
                break;
            case 7:
                handler.onLongPressRelease();
                break;
            case 2:
                handler.onRelease();
                break;
            case 4:
                handler.onDoubleClick();
                break;
            case 6:
                handler.onLongPress();
                break;
        }
    }

    public final void runAction(PhotoAdapter callback) {
        if (callback == null) return;
        callback.run();
    }

    /**
     * Key values 11 to 14 are dispatched directly, without the SMOOTH4 press tracking.
     */
    public final boolean isCommandSupported(RemoteKeyEvent command) {
        switch (command.keyValue) {
            case 11:
            case 12:
            case 13:
            case 14:
                return false;
            default:
                return true;
        }
    }

    /**
     * Apply operation by state from remote.
     *
     * @param command Represent receive a command from stabilizer remote.
     */
    public void onModelStatus(Model model, RemoteKeyEvent command) {
        // Other models, and SMOOTH4 keys 11 to 14, skip the storing below and reach the final
        // dispatch with their own group, event and value.
        if (model == Model.SMOOTH4 && isCommandSupported(command)) {
            final int code = command.keyEvent;
            // A release repeats the last stored event and key value.
            if (2 == code) {
                // Uses this release's key group with the stored pair; after a plain press the
                // stored event is 1, so the handler's onPress runs again.
                dispatchByMode(command.keyGroup, lastMode, lastSubMode);
                return;
            }

            // Each non-release event overwrites the stored pair, so only the latest event before a
            // release is replayed.
            final int subModel = command.keyValue;
            lastSubMode = subModel;
            lastMode = code;
            // Only a press dispatches at once, with action 1; codes such as 3 or 6 are stored and
            // wait for the next release. For example, group 0, event 3, value 5 stores the pair
            // (3, 5), and a following release in group 0 calls dispatchByMode(0, 3, 5), so
            // zoomHandler.onClick runs.
            if (code == 1) {
                final int keyGroup = command.keyGroup;
                dispatchByMode(keyGroup, 1, subModel);
            }
            return;
        }
        dispatchByMode(command.keyGroup, command.keyEvent, command.keyValue);
    }

    public CommandDispatcher(int i) {
    }
}
