/*
 * Contract for a message body: serialise, parse from bytes, clear, and read or set a valid flag.
 */
package app.message;

public interface Payload {
    byte[] toBytes();

    boolean parseFrom(byte[] bytes);

    void clear();

    boolean isValid();

    void setValid(boolean value);
}
