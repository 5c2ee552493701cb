/*
 * Routes button events to SettingsAction and SimpleCallback handlers held on one shared instance.
 * applyModule is the entry point: it chooses the event value and key id, sometimes deferring them
 * in lastMode and lastLevel, and dispatchByMode then picks one of three key tables by keyType.
 * Each table sends a key id either to an action slot, where dispatchAction turns an event code
 * into a callback, or to a task that runs regardless of the event.
 */
package device.connection;

import base.SettingsAction;
import base.SimpleCallback;

import input.KeyConfig;

import com.dorratec.protocol.constants.Model;

public final class SettingsDispatcher {
    /**
     * Single shared instance; handlers and the deferred key state live on it, so every user of
     * INSTANCE sees the same assignments.
     */
    public static final SettingsDispatcher INSTANCE = new SettingsDispatcher();
    /**
     * Slots are public and start null; a route to an unassigned slot does nothing, because
     * dispatchAction and runTask return on null.
     */
    public SettingsAction action1;
    public SettingsAction action10;
    public SettingsAction action11;
    public SettingsAction action12;
    public SettingsAction action13;
    public SettingsAction action14;
    public SettingsAction action15;
    public SettingsAction action2;
    public SettingsAction action3;
    public SettingsAction action4;
    public SettingsAction action5;
    public SettingsAction action6;
    public SettingsAction action7;
    public SettingsAction action8;
    public SettingsAction action9;
    /**
     * lastLevel holds a saved keyId and lastMode a saved event code between applyModule calls;
     * both start at 0, and event 0 dispatches nothing.
     */
    public int lastLevel;
    public int lastMode;
    public SimpleCallback task1;
    public SimpleCallback task2;
    public SimpleCallback task3;
    public SimpleCallback task4;
    public SimpleCallback task5;
    public SimpleCallback task6;
    public SimpleCallback task7;
    public SimpleCallback task8;

    /**
     * Event codes: 1 press, 2 release, 3 click, 4 double click, 5 triple click, 6 long press, 7
     * long-press end; any other code, such as 0 or 8, is ignored.
     */
    public final void dispatchAction(int value, SettingsAction action) {
        if (action == null) {
            return;
        }
        if (value == 1) {
            action.onPress();
        } else if (value == 2) {
            action.onRelease();
        } else if (value == 3) {
            action.onClick();
        } else if (value == 4) {
            action.onDoubleClick();
        } else if (value == 5) {
            action.onTripleClick();
        } else if (value == 6) {
            action.onLongPress();
        } else {
            if (value != 7) {
                return;
            }
            action.onLongPressEnd();
        }
    }

    public final void ignoreSlotA(int mode, int value) {
    }

    public final void ignoreSlotB(int id, int value) {
    }

    /**
     * Keys 11 to 14 return false, which makes applyModule dispatch them at once even on SMOOTH4
     * instead of deferring them.
     */
    public final boolean isEnabledFor(KeyConfig config) {
        switch (config.keyId) {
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
     * Unlike dispatchAction, no event code is checked, so a routed task runs for every dispatched
     * event, even codes 0 or 8.
     */
    public final void runTask(SimpleCallback task) {
        if (task == null) {
            return;
        }
        task.run();
    }

    /**
     * The second argument is the key id. Ids 1 to 7 reach action1 to action7, 8 reaches action8, 9
     * and 10 run task1 and task2, 11 reaches action9, 12 reaches action6 like id 6, 13 reaches
     * action10 and 15 reaches action15; 0, 14 and all others do nothing.
     */
    public final void dispatchSlotA(int value, int mode) {
        if (mode != 15) {
            if (mode != 8) {
                if (mode != 9) {
                    if (mode != 10) {
                        if (mode != 11) {
                            if (mode != 12) {
                                if (mode != 13) {
                                    switch (mode) {
                                        case 1:
                                            dispatchAction(value, this.action1);
                                            break;
                                        case 2:
                                            dispatchAction(value, this.action2);
                                            break;
                                        case 3:
                                            dispatchAction(value, this.action3);
                                            break;
                                        case 4:
                                            dispatchAction(value, this.action4);
                                            break;
                                        case 5:
                                            dispatchAction(value, this.action5);
                                            break;
                                        case 6:
                                            dispatchAction(value, this.action6);
                                            break;
                                        case 7:
                                            dispatchAction(value, this.action7);
                                            break;
                                    }
                                } else {
                                    dispatchAction(value, this.action10);
                                }
                            } else {
                                dispatchAction(value, this.action6);
                            }
                        } else {
                            dispatchAction(value, this.action9);
                        }
                    } else {
                        runTask(this.task2);
                    }
                } else {
                    runTask(this.task1);
                }
            } else {
                dispatchAction(value, this.action8);
            }
        } else {
            dispatchAction(value, this.action15);
        }
    }

    /**
     * Ids 0 and 1 reach action11 and action12, 2 to 5 reach action1, action2, action4 and action5,
     * 6 and 7 reach action13 and action14, 8 reaches action10, 10 reaches action6, and 11 to 14
     * run task3 to task6; id 9 and all others are dropped.
     */
    public final void dispatchSlotB(int value, int id) {
        switch (id) {
            case 0:
                dispatchAction(value, this.action11);
                return;
            case 1:
                dispatchAction(value, this.action12);
                return;
            case 2:
                dispatchAction(value, this.action1);
                return;
            case 3:
                dispatchAction(value, this.action2);
                return;
            case 4:
                dispatchAction(value, this.action4);
                return;
            case 5:
                dispatchAction(value, this.action5);
                return;
            case 6:
                dispatchAction(value, this.action13);
                return;
            case 7:
                dispatchAction(value, this.action14);
                return;
            case 8:
                dispatchAction(value, this.action10);
                return;
            case 10:
                dispatchAction(value, this.action6);
                return;
            case 11:
                runTask(this.task3);
                return;
            case 12:
                runTask(this.task4);
                return;
            case 13:
                runTask(this.task5);
                return;
            case 14:
                runTask(this.task6);
                return;
            default:
                return;
        }
    }

    /**
     * Ids 0 to 7 reach action11, action1, action2, action4, action5, action7, action8 and action6;
     * ids 8 to 13 run task3 to task8 through the nested switch.
     */
    public final void dispatchSlotC(int value, int id) {
        switch (id) {
            case 0:
                dispatchAction(value, this.action11);
                return;
            case 1:
                dispatchAction(value, this.action1);
                return;
            case 2:
                dispatchAction(value, this.action2);
                return;
            // A default label matches only when no case does, wherever it sits, so cases 3 to 7
            // below are still reached directly.
            default:
                switch (id) {
                    case 8:
                        runTask(this.task3);
                        return;
                    case 9:
                        runTask(this.task4);
                        return;
                    case 10:
                        runTask(this.task5);
                        return;
                    case 11:
                        runTask(this.task6);
                        return;
                    case 12:
                        runTask(this.task7);
                        return;
                    case 13:
                        runTask(this.task8);
                        return;
                    default:
                        return;
                }
            case 3:
                dispatchAction(value, this.action4);
                return;
            case 4:
                dispatchAction(value, this.action5);
                return;
            case 5:
                dispatchAction(value, this.action7);
                return;
            case 6:
                dispatchAction(value, this.action8);
                return;
            case 7:
                dispatchAction(value, this.action6);
                return;
        }
    }

    // Modes 1 and 3 are not dispatched.
    public final void dispatchByMode(int mode, int value, int id) {
        if (mode == 2) {
            dispatchSlotB(value, id);
        } else if (mode == 4) {
            dispatchSlotC(value, id);
        } else if (mode != 1 && mode != 3) {
            dispatchSlotA(value, id);
        }
    }

    public void applyModule(Model model, KeyConfig config) {
        // Only SMOOTH4 keys outside 11 to 14 take the deferred path; everything else dispatches
        // its event as it arrives, at the bottom.
        if (model == Model.SMOOTH4 && isEnabledFor(config)) {
            // Event 2 dispatches the saved pair instead of a release: after event 3 on key 5 with
            // keyType 2, it calls dispatchByMode(2, 3, 5), firing action5.onClick. The pair is not
            // cleared, so a second event 2 repeats it.
            if (2 == config.event) {
                dispatchByMode(config.keyType, this.lastMode, this.lastLevel);
                return;
            }
            // Any other event is saved first; only event 1 is dispatched at once, as a press,
            // while others such as 3 wait for the next event 2.
            this.lastLevel = config.keyId;
            this.lastMode = config.event;
            int mode = this.lastMode;
            if (mode == 1) {
                dispatchByMode(config.keyType, mode, this.lastLevel);
                return;
            }
            return;
        }
        dispatchByMode(config.keyType, config.event, config.keyId);
    }
}
