/*
 * Pairs an ExtendedEightFrame header with an ErrorStatusPayload body. The code is read from the
 * body's level but written to its index, and isSuccess reports the body's enabled flag. The
 * STATUS_* constants are plain ints, separate from the ErrorStatus that getError returns.
 */
package app.message;

import com.dorratec.protocol.core.entities.ErrorStatus;
import protocol.ErrorStatusPayload;
import protocol.ExtendedEightFrame;

public class ErrorMessage
        extends EncryptedMessage<ExtendedEightFrame,ErrorStatusPayload> {

    public static final int STATUS_OK = 0;
    public static final int STATUS_ERROR = 1;
    public static final int STATUS_TIMEOUT = 2;

    public ErrorMessage() {
        super(new ExtendedEightFrame(), new ErrorStatusPayload());
    }

    public int getCode() {
        return getBody().getLevel();
    }

    public ErrorStatus getError() {
        return getBody().getErrorStatus();
    }

    public boolean isSuccess() {
        return getBody().isEnabled();
    }

    public void setCode(int code) {
        getBody().setIndex(code);
    }
}
