/*
 * TypedMessage whose SwitchPayload body holds a single enabled flag, which isEnabled reads and
 * setEnabled writes.
 */
package app.message;

import protocol.SwitchPayload;

public class BooleanFlagMessage extends TypedMessage<SwitchPayload> {

    public boolean isEnabled() {
        return getBody().isEnabled();
    }

    public void setEnabled(boolean value) {
        getBody().setEnabled(value);
    }

    public BooleanFlagMessage() {
        super(new SwitchPayload());
    }
}
