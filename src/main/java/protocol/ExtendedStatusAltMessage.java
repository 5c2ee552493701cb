/*
 * Type-8 message preset to length 24; parsing needs SizedMessage's length check and also type 8.
 */
package protocol;

public class ExtendedStatusAltMessage extends SizedMessage {
    public ExtendedStatusAltMessage() {
        setType((byte) 8);
        setLength(24);
    }

    @Override
    public boolean parseFrom(byte[] bytes) {
        return super.parseFrom(bytes) && getType() == 8;
    }
}
