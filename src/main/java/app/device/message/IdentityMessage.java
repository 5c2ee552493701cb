/*
 * Frame-based message with command code 18 whose id, status code and length sit in the Frame body.
 * The tag is looked up from the status code, and matchesId compares ids by parsing incoming bytes.
 */
package app.device.message;

import app.frame.Command;
import app.frame.Frame;
import com.dorratec.protocol.constants.MessageTags;

public class IdentityMessage extends BaseMessage2<Command, Frame> implements IdHolder<Byte> {

    public String tag;

    public IdentityMessage() {
        super(new Command(0), new Frame(0));
        getHeader().setLoop(false);
        getHeader().setCommandCode(18);
    }

    /**
     * 判断是不是一条数据
     */
    @Override
    public boolean matchesId(byte[] buffer) {
        // Parses into a fresh message so this one stays untouched. A failed parse returns false;
        // otherwise the ids must be equal, so ids 3 and 3 match and ids 3 and 4 do not.
        IdentityMessage result = new IdentityMessage();
        return result.parseFrom(buffer) && getId().equals(result.getId());
    }

    @Override
    public String getTag() {
        return MessageTags.getTag(getStatusCode());
    }

    @Deprecated
    public int getLegacyId() {
        return getBody().getHeader();
    }

    @Override
    public void setTag(String tag) {
        // Unlike BaseMessage2, which discards the tag, this keeps it in the public tag field.
        this.tag = tag;
    }

    public int getStatusCode() {
        return getBody().getFlags();
    }

    @Override
    public Byte getId() {
        return getBody().getHeader();
    }

    public int getDataLength() {
        return getBody().getLength();
    }

    @Deprecated
    public void setLegacyId(byte legacyId) {
        getBody().setHeader(legacyId);
    }

    public void setTimeout(int timeout) {
        // Writes the flags field that getStatusCode reads, so it also changes getTag.
        getBody().setFlags(timeout);
    }

    @Override
    public void setId(Byte id) {
        getBody().setHeader(id);
    }

    public void setInterval(int interval) {
        getBody().setLength(interval);
    }

}
