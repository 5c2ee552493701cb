package messages;

import java.io.ByteArrayOutputStream;

/**
 * One part of a numbered firmware packet (app.device.message.FirmwarePacket): the packet's
 * sequence, this part's index and the number of parts, then the part's bytes. A packet of 1 KB goes
 * in parts of PART_SIZE, so that each frame fits the link. Once the gimbal holds every part of a
 * packet it sends the packet's acknowledgement: the same message with the sequence and no data.
 */
public class FirmwarePacketMessage extends BlCommandMessage {
    public static final int COMMAND = 0x48;
    /** The most bytes of a packet in one frame. */
    public static final int PART_SIZE = 170;

    public int packet;
    public int part;
    public int parts;
    public byte[] data = new byte[0];

    @Override
    public int getCommand() {
        return COMMAND;
    }

    public FirmwarePacketMessage setPacket(int packet) {
        this.packet = packet;
        return this;
    }

    public FirmwarePacketMessage setPart(int part, int parts, byte[] data) {
        this.part = part;
        this.parts = parts;
        this.data = data;
        return this;
    }

    @Override
    protected void writeBody(Writer out) {
        out.u16(packet).u8(part).u8(parts);
        for (byte b : data) {
            out.u8(b);
        }
    }

    @Override
    protected void readBody(Reader in) {
        packet = in.u16();
        part = in.u8();
        parts = in.u8();
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        while (in.hasMore()) {
            bytes.write(in.u8());
        }
        data = bytes.toByteArray();
    }
}
