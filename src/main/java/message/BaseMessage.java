package message;

/**
 * One part of a device frame (header or body) that writes itself to bytes and reads itself back,
 * with the byte order of protocolbase.BaseMessage and a flag for the extended header layout
 * (the device id and command id swap places in the header byte).
 */
public abstract class BaseMessage extends protocolbase.BaseMessage {
    public boolean extended;

    public boolean isExtended() {
        return extended;
    }

    public void setExtended(boolean extended) {
        this.extended = extended;
    }
}
