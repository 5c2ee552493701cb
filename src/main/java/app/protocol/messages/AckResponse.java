/*
 * A response counts as an acknowledgement only when the base parse succeeds and its command is 25.
 */
package app.protocol.messages;

import protocol.BaseResponse;

public class AckResponse extends BaseResponse {
    public AckResponse() {
    }

    @Override
    public boolean parseFrom(byte[] raw) {
        if (!super.parseFrom(raw)) {
            return false;
        }
        return getCommand() == 25;
    }

    public AckResponse(int i) {
    }
}
