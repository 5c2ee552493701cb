/*
 * Encrypted message with a FixedTypeEvent header and a MoveLineEvent body. The MoveLineStatus
 * getter and setter work only on the body and leave the header as the constructor builds it.
 */
package app.message;

import com.dorratec.protocol.message.bl.otherevent.FixedTypeEvent;
import com.dorratec.protocol.message.bl.otherevent.MoveLineEvent;
import com.dorratec.protocol.message.bl.otherevent.MoveLineStatus;

public class MoveLineStatusMessage extends EncryptedMessage<FixedTypeEvent, MoveLineEvent> {

    public MoveLineStatus getStatus() {
        return getBody().getStatus();
    }

    public void setStatus(MoveLineStatus status) {
        getBody().setStatus(status);
    }

    public MoveLineStatusMessage() {
        super(new FixedTypeEvent(), new MoveLineEvent());
    }
}
