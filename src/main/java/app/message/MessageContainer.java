/*
 * Contract for a message made of a Frame header and a Payload body, covering length, parsing from
 * a ByteBuffer or an array, serialising, clearing and a valid flag.
 */
package app.message;

import java.nio.ByteBuffer;

public interface MessageContainer<H extends Frame, B extends Payload> {

    int getLength();

    H getHeader();

    void setHeader(H header);

    B getBody();

    void setBody(B body);

    boolean parseFrom(ByteBuffer buffer);

    boolean parseFrom(byte[] bytes);

    byte[] toBytes();

    void clear();

    boolean isValid();

    void setValid(boolean value);
}
