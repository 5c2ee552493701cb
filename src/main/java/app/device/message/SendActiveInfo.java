/*
 * Activation send message tagged 0x14 that pairs an ActiveHeader with an ActiveSendBody. Every
 * accessor forwards to the body: the setters fill in the value, info, raw payload, state and
 * timeout, and getState reads the state back.
 */
package app.device.message;

import activation.ActiveHeader;
import activation.ActiveSendBody;
import activation.ActiveSendInfo;

import com.dorratec.protocol.message.bl.active.ActiveState;

public class SendActiveInfo extends BaseMessage2<ActiveHeader, ActiveSendBody> {

    public SendActiveInfo() {
        super(new ActiveHeader(), new ActiveSendBody());
    }

    @Override
    public String getTag() {
        return "0x14|发送激活信息";
    }

    public ActiveState getState() {
        return getBody().getState();
    }

    public void setValue(int value) {
        getBody().setValue(value);
    }

    public void setInfo(ActiveSendInfo info) {
        getBody().setInfo(info);
    }

    public void setPayload(byte[] data) {
        getBody().setPayload(data);
    }

    public void setState(ActiveState state) {
        getBody().setState(state);
    }

    public void setTimeout(int timeout) {
        getBody().setTimeout(timeout);
    }


}
