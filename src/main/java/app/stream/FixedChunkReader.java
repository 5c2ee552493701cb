/*
 * Splits the fed byte stream into 4-byte frames in arrival order. Fewer than 4 leftover bytes wait
 * in the buffer for the next feed.
 */
package app.stream;

import java.nio.ByteOrder;

public class FixedChunkReader extends StreamBuffer {

    private static final int CHUNK_SIZE = 4;

    public FixedChunkReader() {
        super(1024, ByteOrder.BIG_ENDIAN);
    }

    @Override public void parse() {
        while (ensureData() && ensureAvailable(CHUNK_SIZE)) {
            byte[] chunk = new byte[CHUNK_SIZE];
            buffer.get(chunk);
            emit(chunk);
        }
    }
}
