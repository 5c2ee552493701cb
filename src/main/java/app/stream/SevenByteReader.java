/*
 * Cuts the fed byte stream into 7-byte frames in order, keeping any shorter tail for the next
 * feed.
 */
package app.stream;

import java.nio.ByteOrder;

public class SevenByteReader extends StreamBuffer {

    public SevenByteReader() {
        super(1024, ByteOrder.BIG_ENDIAN);
    }

    @Override
    public void parse() {
        while (ensureData() && ensureAvailable(7)) {
            byte[] bytes = new byte[7];
            buffer.get(bytes);
            emit(bytes);
        }
    }
}
