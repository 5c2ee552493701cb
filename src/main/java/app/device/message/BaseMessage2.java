/*
 * Base for header/body messages: construction turns header looping off, sets header index 6 and
 * clears the body valid flag, and computeChecksum yields two checksum bytes.
 */
package app.device.message;

import app.base.message.BaseBody;
import app.base.message.BaseResponse;
import app.util.ByteCodec;
import app.util.ByteUtils;
import app.util.Checksum;

/**
 * 消息抽象
 */
public abstract class BaseMessage2<H extends BaseResponse, B extends BaseBody> extends BaseMessage<H, B> {

    public BaseMessage2(H header, B body) {
        super(header, body);
        getHeader().setLoop(false);
        getHeader().setIndex(6);
        getBody().valid = false;
    }

    @Override
    public byte[] computeChecksum(byte[] data, byte[] key) {
        // Checksums the data from offset 4 with the key appended, then encodes the result in 2
        // bytes, passing the body valid flag to ByteCodec.toBytes.
        return ByteCodec.toBytes(Checksum.calculate(ByteUtils.concat(ByteUtils.subBytes(data, 4, data.length - 4), new byte[][]{key})), 2, getBody().valid);
    }

    @Override
    public void setTag(String tag) {
    }
}
