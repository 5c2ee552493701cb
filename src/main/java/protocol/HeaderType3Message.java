/*
 * Header-only response of type 3 with length 0; parseFrom accepts only input the base parses with
 * type 3.
 */
package protocol;

import protocolbase.BaseResponse;

public class HeaderType3Message extends BaseResponse {
    public HeaderType3Message() {
        setType((byte) 3);
        setLength(0);
    }

    @Override
    public boolean parseFrom(byte[] bytes) {
        return super.parseFrom(bytes) && getType() == 3;
    }
}
