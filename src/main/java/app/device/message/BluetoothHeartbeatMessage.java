/*
 * Heartbeat message with the fixed tag 0x10, whose accessors map onto fields of its StatusMessage
 * body.
 */
package app.device.message;

import protocol.ExtendedStatusMessage;
import protocol.StatusMessage;
import com.dorratec.protocol.core.entities.ErrorStatus;

/**
 * 蓝牙心跳
 */
public class BluetoothHeartbeatMessage extends BaseMessage2<ExtendedStatusMessage, StatusMessage> {

    public static final int STATE_IDLE = 0;
    public static final int STATE_PAIRING = 1;
    public static final int STATE_READY = 2;

    public BluetoothHeartbeatMessage() {
        // The body starts as StatusMessage(0), and BaseMessage2 then turns looping off and clears
        // the valid flag.
        super(new ExtendedStatusMessage(), new StatusMessage(0));
    }

    @Override
    public String getTag() {
        return "0x10|" + "蓝牙心跳";
    }

    public int getHeartbeatCount() {
        // The count is read from the body's temperature field.
        return getBody().getTemperature();
    }

    /**
     * 错误码
     */
    public ErrorStatus getErrorStatus() {
        return getBody().getErrorStatus();
    }

    /**
     * 是否存活
     */
    public boolean isAlive() {
        // Alive is the body's enabled flag.
        return getBody().isEnabled();
    }

    public void setTimeout(int timeout) {
        // The timeout is stored in the body's target-position field.
        getBody().setTargetPosition(timeout);
    }

}
