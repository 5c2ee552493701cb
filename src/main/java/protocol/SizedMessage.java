/*
 * Response accepted only when the base parse succeeds and its length is 24.
 */
package protocol;

import protocolbase.BaseResponse;

public class SizedMessage extends BaseResponse {
    public SizedMessage() {
    }

    public SizedMessage(int i) {
    }

    @Override
    public boolean parseFrom(byte[] bytes) {
        return super.parseFrom(bytes) && getLength() == 24;
    }
}
