/*
 * Parses and builds a packet laid out as a 2-byte header word, a 2-byte length, a 2-byte checksum
 * and, from offset 6, a value of 1, 2 or 4 bytes. The header word packs a flag bit, a 2-bit
 * DataType and a 2-bit LenType, and lenType sets the value width. bigEndian sets the order of
 * every multi-byte field, so it must be set before parseFrom or encode. parseFrom runs the four
 * parse steps, and encode joins the four encode steps in the same order. The Frame length
 * accessors map to value, not to the length field.
 */
package app.protocol2;

import app.message.Frame;

import com.dorratec.protocol.message.usb.DataType;
import com.dorratec.protocol.message.usb.LenType;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

import util.ArrayUtils;
import util.ByteUtils;

public class UsbPacket implements Frame {

    // 包头
    public boolean packetFlag;
    /**
     * Decoded from header bits 1–2; UNKNOWN makes parseHeader fail.
     */
    public DataType dataType;
    public LenType lenType;
    // 包索引/扩展位
    public int index;
    /**
     * Neither index nor extra is read or written by parsing or encoding; clear() zeroes both.
     */
    public int extra;

    // 长度
    public int length;

    // 校验和
    public int checksum;

    /**
     * False after clear(), which selects little-endian for every multi-byte field.
     */
    public boolean bigEndian;

    // 包头长度
    public int counter;

    /**
     * Not touched by any method here.
     */
    public int reserved;

    // 值
    public int value;


    @Override
    public boolean parseFrom(byte[] data) {
        // All four steps run even after a failure, so the fields from valid parts are still
        // filled. parseValue must come after parseHeader because it reads lenType.
        boolean resolve0 = parseHeader(data);
        boolean resolve1 = parseLength(data);
        boolean resolve2 = parseChecksum(data);
        boolean resolve3 = parseValue(data);

        return resolve0 && resolve1 && resolve2 && resolve3;
    }

    @Override
    public byte[] encode() {
        return ArrayUtils.concat(encodeHeader(), encodeLength(), encodeChecksum(), encodeValue());
    }

    @Override
    public void setLength(int size) {
        this.value = size;
    }

    @Override
    public int getLength() {
        return value;
    }

    @Override
    public void setFlags(int size) {
        this.counter = size;
    }

    @Override
    public int getHeaderLength() {
        return counter;
    }

    ///////////////////////////////////////////////////////////////
    //                      解析
    ///////////////////////////////////////////////////////////////
    public final boolean parseHeader(byte[] data) {
        boolean success = false;
        if (data.length >= 2) {
            // Example: a header word of 0x0B (binary 01011) gives flag 1, type code 1 and len code
            // 1; the codes are then mapped by toType.
            int headerRaw = ByteUtils.toInt(data[0], data[1], isBigEndian());
            packetFlag = (headerRaw & 0x1) == 1;
            dataType = DataType.toType((headerRaw >>> 1) & 0x3);
            lenType = LenType.toType((headerRaw >>> 3) & 0x3);
            // Data shorter than 2 bytes, or a code that maps to UNKNOWN, fails.
            success = dataType != DataType.UNKNOWN && lenType != LenType.UNKNOWN;
        }
        return success;
    }

    public final boolean parseLength(byte[] data) {
        if (data.length >= 4) {
            // Bytes 2–3 hold the header length field.
            length = ByteUtils.toInt(data[2], data[3], isBigEndian());
            return true;
        } else {
            return false;
        }
    }

    public final boolean parseChecksum(byte[] data) {
        if (data.length >= 6) {
            // Bytes 4–5 hold the checksum; it is stored as read, not verified.
            checksum = ByteUtils.toInt(data[4], data[5], isBigEndian());
            return true;
        } else {
            return false;
        }
    }

    public final boolean parseValue(byte[] data) {
        if (lenType == LenType.BIT_1 && data.length >= 7) {
            // The byte is sign-extended, so 0xFF becomes -1.
            value = data[6];

        } else if (lenType == LenType.BIT_2 && data.length >= 8) {
            value = ByteUtils.toShort(data[6], data[7], isBigEndian());

            // value ends up as the signed 16-bit read at offset 6 through the ByteBuffer, so
            // 0xFFFF gives -1.
            ByteBuffer buffer = ByteBuffer.wrap(data);
            buffer.order(isBigEndian() ? ByteOrder.BIG_ENDIAN : ByteOrder.LITTLE_ENDIAN);
            ((Buffer) buffer).position(6);
            value = buffer.getShort();

        } else if (lenType == LenType.BIT_4 && data.length >= 10) {
            ByteBuffer buffer = ByteBuffer.wrap(data);
            buffer.order(isBigEndian() ? ByteOrder.BIG_ENDIAN : ByteOrder.LITTLE_ENDIAN);
            ((Buffer) buffer).position(6);
            // Needs 10 bytes: 6 of header fields plus 4 of value.
            value = buffer.getInt();

        } else {
            // Unknown lenType, or too few bytes for its width, fails.
            return false;
        }

        return true;
    }

    ///////////////////////////////////////////////////////////////
    //                      编码
    ///////////////////////////////////////////////////////////////

    public final byte[] encodeHeader() {
        // Inverse of parseHeader. Example: flag true with codes 2 and 1 gives 1 | 4 | 8 = 13,
        // written as 2 bytes.
        int headerRaw = (packetFlag ? 1 : 0) | (DataType.toValue(dataType) << 1) | (LenType.toValue(lenType) << 3);
        return ByteUtils.toBytes(headerRaw, 2, isBigEndian());
    }

    public final byte[] encodeLength() {
        // Only the low 16 bits of length reach the wire.
        return ByteUtils.toBytes(length, 2, isBigEndian());
    }

    public final byte[] encodeChecksum() {
        return ByteUtils.toBytes(checksum, 2, isBigEndian());
    }

    public final byte[] encodeValue() {
        // UNKNOWN yields an empty value, so the encoded packet is just the 6 header bytes.
        switch (lenType) {
            case BIT_1:
                // Keeps only the low 8 bits of value.
                return new byte[]{(byte) value};
            case BIT_2:
                return ByteUtils.toBytes(value, 2, isBigEndian());
            case BIT_4:
                return ByteUtils.toBytes(value, 4, isBigEndian());
            case UNKNOWN:
            default:
                break;
        }
        return new byte[0];
    }

    @Override
    public void clear() {
        // counter and reserved are left as they are; bigEndian returns to little-endian, so set it
        // again before reuse.
        packetFlag = false;
        dataType = DataType.UNKNOWN;
        lenType = LenType.UNKNOWN;
        index = 0;
        extra = 0;
        length = 0;
        checksum = 0;
        bigEndian = false;
        value = 0;
    }

    public DataType getDataType() {
        return dataType;
    }

    public LenType getLenType() {
        return lenType;
    }

    public int getIndex() {
        return index;
    }

    /**
     * Returns the header length field, unlike getLength, which returns value.
     */
    public int getLength5() {
        return length;
    }

    public int getChecksum() {
        return checksum;
    }

    public boolean isBigEndian() {
        return bigEndian;
    }

    public boolean isPacketFlag() {
        return packetFlag;
    }

    public void setBigEndian(boolean bigEndian) {
        this.bigEndian = bigEndian;
    }

    public void setChecksum(int checksum) {
        this.checksum = checksum;
    }

    public void setDataType(DataType dataType) {
        this.dataType = dataType;
    }

    public void setPacketFlag(boolean packetFlag) {
        this.packetFlag = packetFlag;
    }

    public void setLenType(LenType lenType) {
        this.lenType = lenType;
    }

    /**
     * Sets the header length field that encodeLength writes.
     */
    public void setLength2(int length) {
        this.length = length;
    }

}
