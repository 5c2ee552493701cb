/*
 * A response that presets code 0x18 with its flag cleared, and that reports success only when the
 * inherited parse succeeds and the parsed code is 0x18.
 */
package app.keyfunc.message;

import message.BaseResponse;

/**
 * 只接受响应码 0x18 的应答
 */
public class StatusQueryMessage extends BaseResponse {

    public StatusQueryMessage() {
        this.setCode(0x18);
        setFlag(false);
    }

    @Override
    public boolean parseFrom(byte[] bytes) {
        return super.parseFrom(bytes) && getCode() == 0x18;
    }
}
