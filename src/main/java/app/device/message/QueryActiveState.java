/*
 * Activation status query tagged 0x13 that pairs an ActiveHeader with an ActiveQueryBody. Every
 * accessor forwards to the body: the getters expose the code, sub-code, raw payload, state and
 * timeout, and setInfo supplies the ActiveInfo.
 */
package app.device.message;

import activation.ActiveHeader;
import activation.ActiveInfo;
import activation.ActiveQueryBody;

import com.dorratec.protocol.message.bl.active.ActiveState;

public class QueryActiveState extends BaseMessage2<ActiveHeader, ActiveQueryBody> {


    public QueryActiveState() {
        super(new ActiveHeader(), new ActiveQueryBody(0));
    }

    @Override
    public String getTag() {
        return "0x13|查询激活状态";
    }


    public int getCode() {
        return getBody().getCode();
    }

    public int getSubCode() {
        return getBody().getSubCode();
    }

    public byte[] getPayload() {
        return getBody().getData();
    }


    public ActiveState getState() {
        return getBody().getState();
    }

    public int getTimeout() {
        return getBody().getTimeout();
    }

    public void setInfo(ActiveInfo info) {
        getBody().setInfo(info);
    }


}
