/*
 * Header-only response of type 7 with length 0; parseFrom accepts only input the base parses with
 * type 7.
 */
package protocol;

import protocolbase.BaseResponse;

public class HeaderType7Message extends BaseResponse {
    public HeaderType7Message() {
        setType((byte) 7);
        setLength(0);
    }

    @Override
    public boolean parseFrom(byte[] bytes) {
        return super.parseFrom(bytes) && getType() == 7;
    }
}
