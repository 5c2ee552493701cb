/*
 * Builds the request and reads the reply of command 0x23 (area id, index, front and side flags,
 * result), with setters that return the message for chaining.
 */
package messages;

/**
 * Sets the area configuration.
 * The reply has the same body layout; it fills in the fields.
 */
public class AreaConfigMessage extends BlCommandMessage {
    public static final int COMMAND = 0x23;

    public String areaId;
    public String index;
    public boolean front;
    public boolean side;
    public boolean result;

    @Override
    public int getCommand() {
        return COMMAND;
    }

    public String getAreaId() {
        return areaId;
    }

    public AreaConfigMessage setAreaId(String areaId) {
        this.areaId = areaId;
        return this;
    }

    public String getIndex() {
        return index;
    }

    public AreaConfigMessage setIndex(String index) {
        this.index = index;
        return this;
    }

    public boolean getFront() {
        return front;
    }

    public AreaConfigMessage setFront(boolean front) {
        this.front = front;
        return this;
    }

    public boolean getSide() {
        return side;
    }

    public AreaConfigMessage setSide(boolean side) {
        this.side = side;
        return this;
    }

    public boolean getResult() {
        return result;
    }

    public AreaConfigMessage setResult(boolean result) {
        this.result = result;
        return this;
    }

    @Override
    protected void writeBody(Writer out) {
        // Fields go in a fixed order shared with readBody; strings are UTF-8 with a one-byte
        // length, a null string goes as length 0, and result is sent in the request too.
        out.str(areaId);
        out.str(index);
        out.bool(front);
        out.bool(side);
        out.bool(result);
    }

    @Override
    protected void readBody(Reader in) {
        // A null areaId or index sent out comes back as an empty string.
        areaId = in.str();
        index = in.str();
        front = in.bool();
        side = in.bool();
        result = in.bool();
    }
}
