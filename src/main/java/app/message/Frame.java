/*
 * Contract for a message header: encoding, parsing, clearing, and its length and flag fields.
 */
package app.message;

public interface Frame {
    byte[] encode();

    void setLength(int len);

    int getLength();

    void clear();

    void setFlags(int flags);

    int getHeaderLength();

    boolean parseFrom(byte[] packetBytes);
}
