/*
 * Header-only response of type 6 with length 0; parseFrom accepts only input the base parses with
 * type 6.
 */
package protocol;

import protocolbase.BaseResponse;

public class HeaderType6Message extends BaseResponse {
    public HeaderType6Message() {
        setType((byte) 6);
        setLength(0);
    }

    @Override
    public boolean parseFrom(byte[] bytes) {
        return super.parseFrom(bytes) && getType() == 6;
    }
}
