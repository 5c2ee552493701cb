/*
 * Accepts a response only when the base parse succeeds and the command code is 23.
 */
package wifi;

import message.BaseResponse;

public class WifiStatusMessage extends BaseResponse {
    public boolean parseFrom(byte[] data) {
        if (super.parseFrom(data)) {
            return getCommand() == 23;
        }
        return false;
    }
}
