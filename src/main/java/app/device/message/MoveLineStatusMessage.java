/*
 * Offline move status message with tag 0x0a. It reads or sets a MoveLineStatus held in its body
 * under an other-event header, and both accessors go to the same body field.
 */
package app.device.message;

import com.dorratec.protocol.message.bl.otherevent.MoveLineStatus;
import com.dorratec.protocol.message.bl.otherevent.MoveLineStatusBody;
import com.dorratec.protocol.message.bl.otherevent.OtherEventHeader;

/**
 * 移动线状态
 */
public class MoveLineStatusMessage extends BaseMessage2<OtherEventHeader, MoveLineStatusBody> {

    public MoveLineStatusMessage() {
        super(new OtherEventHeader(), new MoveLineStatusBody());
    }

    @Override
    public String getTag() {
        return "0x0a|" + "离线移动状态";
    }


    public MoveLineStatus getMoveLineStatus() {
        return getBody().getMoveLineStatus();
    }

    public void setMoveLineStatus(MoveLineStatus moveLineStatus) {
        getBody().setMoveLineStatus(moveLineStatus);
    }
}
