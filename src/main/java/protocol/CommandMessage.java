/*
 * Abstract BaseMessage subtype for the command messages; its int constructor ignores the argument.
 */
package protocol;

import protocolbase.BaseMessage;

public abstract class CommandMessage extends BaseMessage {
    public CommandMessage() {
    }

    public CommandMessage(int i) {
    }
}
