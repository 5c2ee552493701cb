/*
 * Response preset to type 5 and length 0; parsing is inherited unchanged.
 */
package protocol;

import protocolbase.BaseResponse;

public class HeaderType5Message extends BaseResponse {
    public HeaderType5Message() {
        setType((byte) 5);
        setLength(0);
    }
}
