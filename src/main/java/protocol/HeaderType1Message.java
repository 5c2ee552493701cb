/*
 * Header-only response of type 1 with length 0; parseFrom accepts only input the base parses with
 * type 1.
 */
package protocol;

import protocolbase.BaseResponse;

public class HeaderType1Message extends BaseResponse {
    public HeaderType1Message() {
        setType((byte) 1);
        setLength(0);
    }

    @Override
    public boolean parseFrom(byte[] bytes) {
        return super.parseFrom(bytes) && getType() == 1;
    }
}
