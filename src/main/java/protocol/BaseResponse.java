package protocol;

/**
 * A CCS reply: its first byte is the command it answers. Subclasses check the command after
 * super.parseFrom.
 */
public class BaseResponse extends BaseMessage {
    public int command;

    public int getCommand() {
        return command;
    }

    public void setCommand(int command) {
        this.command = command;
    }

    @Override
    public void clear() {
        command = 0;
    }

    /** Needs at least one byte. */
    @Override
    public boolean parseFrom(byte[] raw) {
        if (raw == null || raw.length < 1) {
            return false;
        }
        command = raw[0] & 0xff;
        return true;
    }

    @Override
    public byte[] toBytes() {
        return new byte[]{(byte) command};
    }
}
