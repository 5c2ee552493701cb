/*
 * Response preset to type 2 with no length set here; parseFrom also requires type 2.
 */
package protocol;

import protocolbase.BaseResponse;

public class HeaderType2Message extends BaseResponse {
    public HeaderType2Message() {
        setType((byte) 2);
    }

    @Override
    public boolean parseFrom(byte[] bytes) {
        return super.parseFrom(bytes) && getType() == 2;
    }
}
