/*
 * Holds the parts of a packed key code. One constructor splits an int into 4-bit fields, and the
 * other builds the packed int from separate parts.
 */
package app.command;

public class RemoteKeyEvent {
   public final int pressed, keyType, keyGroup, keyEvent, keyValue, packed;

   public RemoteKeyEvent(int value) {
       pressed = value >>> 15;
       // Bit 15 goes to pressed, not to keyType. For example, 0x8135 gives pressed 1, keyType 0,
       // group 1, event 3 and value 5.
       keyType = ((value & 0xF000) >>> 12) & 7;
       keyGroup = (value & 0xF00) >>> 8;
       keyEvent = (value & 0xF0) >>> 4;
       keyValue = value & 0xF;
       packed = value;
   }

   @Override
    public String toString() {
       return "Event{" +
               "keyType=" + keyType +
               ", keyGroup=" + keyGroup +
               ", keyEvent=" + keyEvent +
               ", keyValue=" + keyValue +
               '}';
   }

    public RemoteKeyEvent(int ktype, int kgroup, int kevent, int kvalue) {
        pressed = 0;
        keyType=ktype&0xF;
        keyGroup=kgroup&0xF;
        keyEvent=kevent&0xF;
        keyValue=kvalue&0xF;

        // packed is built from the unmasked arguments, so it matches the fields only when each
        // argument lies in 0 to 15.
        packed = ktype<<12 | kgroup<<8 | kevent<<4 | kvalue;
    }
}
