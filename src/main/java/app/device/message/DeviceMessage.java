/*
 * Contract for a header-plus-body device message. It covers raw bytes and length out, parsing from
 * a byte array or a ByteBuffer, validity and completion checks, id matching against raw bytes, a
 * tag and a timestamp.
 */
package app.device.message;

import java.nio.ByteBuffer;

/**
 * 命令操作器接口
 */
public interface DeviceMessage<H extends PayloadBuffer, B extends PayloadBody> {

    byte[] getData();

    boolean isValid();

    void setChecked(boolean valid);

    void clear();

    void reset2();

    boolean matchesId(byte[] data);

    void setHeader(H header);

    boolean isComplete();

    int getLength();

    String getTag();

    long getTimestamp();

    void setBody(B body);

    B getBody();

    H getHeader();

    boolean parseFrom(ByteBuffer payload);

    boolean parseFrom(byte[] payload);

    void setTag(String tag);
}
