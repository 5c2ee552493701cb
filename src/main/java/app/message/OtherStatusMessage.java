/*
 * TypedMessage around a TextStatusPayload body. The name accessors map to the body's text, and
 * getStatus returns the body's OtherStatus, which has no setter.
 */
package app.message;

import com.dorratec.protocol.message.bl.other.OtherStatus;
import protocol.TextStatusPayload;

public class OtherStatusMessage extends TypedMessage<TextStatusPayload> {

    public String getName() {
        return getBody().getText();
    }

    public OtherStatus getStatus() {
        return getBody().getStatus();
    }

    public void setName(String name) {
        getBody().setText(name);
    }

    public OtherStatusMessage() {
        super(new TextStatusPayload());
    }
}
