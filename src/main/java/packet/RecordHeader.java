/*
 * Encodes and parses a fixed six-byte header: a two-byte signature, a two-byte length, one byte
 * packing bit depth and channels, and a status byte, with byte order chosen by bigEndian.
 * parseFrom also sets the read and write offsets to the header size, which getHeaderLength
 * reports.
 */
package packet;

import app.message.Frame;

import common.ByteUtils;

public class RecordHeader implements Frame {

 public static final int ALT_SIGNATURE = 0X3e24;
 public static final int DEFAULT_SIGNATURE  = 0X3c24;
     public int readOffset;
     public int writeOffset;
    public int dataLength;//字节长度
    public byte bitDepth =8;//位深
    public byte channels =1;//通道
    public int status;

    public int signature = DEFAULT_SIGNATURE;
     public boolean bigEndian=false;

    public   byte getChannels() {
        return channels;
    }
    public   int getSignature() {
        return signature;
    }
    public   byte getBitDepth() {
        return bitDepth;
    }
    public   int getStatus() {
        return status;
    }
    public   boolean isBigEndian() {
        return bigEndian;
    }
    public   void setChannels(byte channels) {
        this.channels = channels;
    }
    public   void setBigEndian(boolean bigEndian) {
        this.bigEndian = bigEndian;
    }
    public   void setSignature(int signature) {
        this.signature = signature;
    }
    public   void setBitDepth(byte bitDepth) {
        this.bitDepth = bitDepth;
    }
    public   void setStatus(int status) {
        this.status = status;
    }





    @Override
    public byte[] encode() {

        // Both two-byte fields follow bigEndian, which parseFrom also uses, so the flag must match
        // the peer before either call.
        byte[] sys = ByteUtils.toBytes(signature, 2, bigEndian);
        byte[] len = ByteUtils.toBytes(dataLength,2,bigEndian);
        //位深和通道合并为一个字节
        byte com = ByteUtils.packBits(bitDepth,channels,true,bigEndian);


        byte[] result = new byte[2 + 2 + 1 +1];
        result[0] = sys[0];
        result[1] = sys[1];

        result[2] = len[0];
        result[3] = len[1];

        result[4] = com;

        // Only the low eight bits of status are kept.
        result[5] = (byte) status;
        return result;
    }

    @Override
    public void clear() {
        // Leaves bit depth, channels, byte order and offsets as they are.
        signature      = DEFAULT_SIGNATURE ;
        dataLength =0;
        status =0;
    }

    @Override
    public boolean parseFrom(byte[] b) {
        //判断数据存在且长度足够
        if (b == null || b.length < 6) {
            return false;
        }
        signature  =ByteUtils.toShortValue(b[0], b[1], bigEndian);

        // The wire length is taken to count two bytes more than dataLength, so 12 gives 10; encode
        // writes dataLength as it stands.
        dataLength = ByteUtils.toUnsignedShortValue(b[2], b[3],bigEndian) - 1 - 1;

        byte[] byteBits = ByteUtils.unpackBits(b[4],bigEndian);
        bitDepth = byteBits[0];
        channels = byteBits[1];

        // The byte is sign-extended, so 0xFF reads as -1.
        status = b[5];

        readOffset=  6;
        writeOffset= readOffset;
        return true;

    }

    @Override
    public void setLength(int length) {
        this.dataLength = length;
    }

    @Override
    public int getLength()
    {
        return this.dataLength;
    }
    @Override
    public void setFlags(int a){
        // Also changes what getHeaderLength returns, which is 0 until parseFrom or this runs.
        readOffset=a;
    }
    @Override
    public int getHeaderLength()
    {
        return readOffset ;
    }
}
