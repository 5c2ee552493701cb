/*
 * A response fixed to command 24. Parsing also fails when the data carries any other command.
 */
package app.settings2;

import packet.BaseResponse;

public class StatusPacket extends BaseResponse {
    public StatusPacket() {
        this.setCommand(24);
    }

    @Override
    public boolean parseFrom(byte[] bytes) {
        return super.parseFrom(bytes) && this.getCommand() == 24;
    }
}
