/*
 * Generic framed device message built from a header and a body. getData serialises the body,
 * records its size in the header and appends a subclass-computed checksum. parseFrom reads the
 * header and then the body from either a byte array or a ByteBuffer. The ByteBuffer path marks and
 * resets so that a failed parse leaves the position where it started. A validity flag and the time
 * of the last reset2 call are kept alongside.
 */
package app.device.message;

import bytes.ByteUtils;

import java.nio.ByteBuffer;

/**
 * 消息基类
 */
public abstract class BaseMessage<H extends PayloadBuffer, B extends PayloadBody> implements DeviceMessage<H, B> {

    public H header;
    public B body;
    public boolean valid;
    public long timestamp;


    public BaseMessage(H header, B body) {
        this.header = header;
        this.body = body;
    }

    @Override
    public byte[] getData() {
        byte[] data = body.getBytes();
        // The count covers the body plus two checksum bytes, so a 10-byte body stores 12.
        header.setCount(data.length + 2);
        byte[] dataHeader = header.getData();
        byte[] checksum = computeChecksum(dataHeader, data);
        return ByteUtils.join(dataHeader, data, checksum);
    }

    public abstract byte[] computeChecksum(byte[] headerData, byte[] bodyData);

    @Override
    public void clear() {
        getBody().clear();
        getHeader().clear();
    }

    @Override
    public boolean isComplete() {
        // Every message reports complete except BluetoothHeartbeatMessage instances.
        return !(this instanceof BluetoothHeartbeatMessage);
    }

    @Override
    public void setBody(B body) {
        this.body = body;
    }

    @Override
    public B getBody() {
        return body;
    }

    @Override
    public H getHeader() {
        return header;
    }

    /**
     * Resetting to the mark and then restoring the saved position leaves the buffer just past the
     * bytes already read, so a successful parse consumes them.
     */
    public final void restoreMark(ByteBuffer buffer) {
        int pos = buffer.position();
        buffer.reset();
        buffer.position(pos);
    }

    public final int getBodyLength() {
        return getHeader().getCount();
    }

    public final int getHeaderLength() {
        return getHeader().getIndex();
    }


    @Override
    public boolean matchesId(byte[] data) {
        return this.parseFrom(data);
    }

    @Override
    public boolean parseFrom(byte[] data) {
        try {
            //解析数据开头
            if (this.header.parseFrom(data)) {
                int headerLen = this.header.getIndex();
                int bodyLen = this.header.getCount();
                // The body is sliced only when the array holds the whole header plus body;
                // otherwise the method falls through to false.
                if (data != null && data.length >= headerLen + bodyLen) {
                    byte[] body = ByteUtils.slice(data, headerLen, bodyLen);
                    return this.body.parseFrom(body);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
        return false;
    }

    /**
     * Reads exactly getBodyLength bytes at the current position. If the body fails to parse, the
     * buffer is reset to where this call began. If too few bytes remain, the buffer is left
     * untouched.
     */
    public final boolean tryParseBody(ByteBuffer buffer) {
        int bodyLen = getBodyLength();
        if (buffer.remaining() >= bodyLen) {
            buffer.mark();
            byte[] bodyData = new byte[getBodyLength()];
            buffer.get(bodyData);
            boolean parsed = body.parseFrom(bodyData);
            if (parsed) {
                restoreMark(buffer);
                return true;
            }
            buffer.reset();
        }
        return false;
    }

    public final boolean tryParseHeader(ByteBuffer buffer) {
        int headerLen = getHeaderLength();
        if (buffer.remaining() >= headerLen) {
            buffer.mark();
            byte[] headerData = new byte[getHeaderLength()];
            buffer.get(headerData);
            boolean parsed = header.parseFrom(headerData);
            if (parsed) {
                restoreMark(buffer);
                return true;
            }
            buffer.reset();
        }
        return false;
    }

    @Override
    public long getTimestamp() {
        // Returns the milliseconds elapsed since the last reset2, not an absolute time.
        return System.currentTimeMillis() - timestamp;
    }

    @Override
    public void reset2() {
        this.timestamp = System.currentTimeMillis();
    }

    @Override
    public boolean parseFrom(ByteBuffer buffer) {
        //尝试解析头部和判断长度
        int start = buffer.position();
        // The header must parse first because its count sets how many body bytes tryParseBody
        // reads; the trailing getShort then skips the two checksum bytes and needs them to be
        // present.
        if (tryParseHeader(buffer) && tryParseBody(buffer)) {
            buffer.getShort();
            return true;
        }
        // Puts back the start position when either part fails, so no bytes are consumed.
        buffer.position(start);
        return false;
    }

    @Override
    public int getLength() {
        int length = getHeader().getIndex() + getHeader().getCount();
        length += 2; // 校验码
        return length;
    }

    /**
     * 数据是否有效
     */
    @Override
    public boolean isValid() {
        return valid;
    }

    /**
     * 设置有效标志
     */
    @Override
    public void setChecked(boolean checked) {
        this.valid = checked;
    }


    @Override
    public void setHeader(H header) {
        this.header = header;
    }
}
