package messages;

import com.dorratec.protocol.message.bl.wifi.hotspot.ChannelMode;

/**
 * Reads or writes (write true) the hotspot channel and its mode.
 * The reply has the same body layout; it fills in the fields.
 */
public class HotspotChannelMessage extends BlCommandMessage {
    public static final int COMMAND = 0x0F;

    public boolean write;
    public ChannelMode mode;
    public int channel;

    @Override
    public int getCommand() {
        return COMMAND;
    }

    public boolean getWrite() {
        return write;
    }

    public HotspotChannelMessage setWrite(boolean write) {
        this.write = write;
        return this;
    }

    public ChannelMode getMode() {
        return mode;
    }

    public HotspotChannelMessage setMode(ChannelMode mode) {
        this.mode = mode;
        return this;
    }

    public int getChannel() {
        return channel;
    }

    public HotspotChannelMessage setChannel(int channel) {
        this.channel = channel;
        return this;
    }

    @Override
    protected void writeBody(Writer out) {
        out.bool(write);
        out.u8(mode == null ? ChannelMode.CODE_UNKNOWN : ChannelMode.toCode(mode));   // a read names no mode
        out.u8(channel);
    }

    @Override
    protected void readBody(Reader in) {
        write = in.bool();
        mode = ChannelMode.toStatus(in.u8());
        channel = in.u8();
    }
}
