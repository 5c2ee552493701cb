/*
 * Header-only response of type 4 with length 0; parseFrom accepts only input the base parses with
 * type 4.
 */
package protocol;

import protocolbase.BaseResponse;

public class HeaderType4Message extends BaseResponse {
    public HeaderType4Message() {
        setType((byte) 4);
        setLength(0);
    }

    @Override
    public boolean parseFrom(byte[] bytes) {
        return super.parseFrom(bytes) && getType() == 4;
    }
}
