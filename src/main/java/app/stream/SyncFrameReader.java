package app.stream;

import java.nio.ByteOrder;

/**
 * 同步字分包器，帧头由 2 字节同步字和 2 字节长度域组成。
 */
public class SyncFrameReader extends StreamBuffer {

    public static final int SYNC_WORD_SIZE = 2;
    public static final int LENGTH_FIELD_SIZE = 2;
    /**
     * The length field covers only the payload; a full frame is HEADER_SIZE + length +
     * TRAILER_SIZE bytes.
     */
    public static final int HEADER_SIZE = SYNC_WORD_SIZE + LENGTH_FIELD_SIZE; // for syncword and length
    public static final int TRAILER_SIZE = 2;

    /**
     * Both sync words are below 0x8000, so comparing them with a signed short read needs no
     * masking.
     */
    public static final int SYNC_WORD_A = 0x3E24;
    public static final int SYNC_WORD_B = 0x3C24;

    public SyncFrameReader() {
        // Frames whose total size exceeds this 5 KiB buffer are never emitted; the reader resyncs
        // past them.
        super(5 * 1024, ByteOrder.LITTLE_ENDIAN);
    }

    @Override public void parse() {
        while (ensureData() && ensureAvailable(HEADER_SIZE)) {
            buffer.mark();
            int syncPos = buffer.position();
            boolean syncFound = false;
            // Each pass consumes one byte and tests the two bytes at syncPos with an absolute
            // read, so the position stays one byte ahead of syncPos.
            while (buffer.remaining() > HEADER_SIZE) {
                buffer.get(); // consume the previous failed byte
                short syncWord = buffer.getShort(syncPos); // check two bytes
                if (syncWord == SYNC_WORD_A || syncWord == SYNC_WORD_B) {
                    syncFound = true;
                    break;
                }
                syncPos ++;
            }
            // syncPos refers to the first byte of sync word
            buffer.get();// consume the last byte of sync word
            if (!syncFound) {
                // buffer is not enough, cannot find sync, need new incoming data
                buffer.position(syncPos);
                // Moves the bytes from syncPos onward to the front so the search restarts there
                // after the next feed.
                buffer.compact();
                return;
            }
            // sync found, continue to check frame length
            if (buffer.remaining() < LENGTH_FIELD_SIZE) {
                // buffer is not enough, need new incoming data
                buffer.reset();
                buffer.compact();
                return;
            }
            // Unsigned little-endian read. For example, a length of 10 gives a frame size of 4 +
            // 10 + 2 = 16.
            int frameLen = buffer.getShort() & 0xFFFF;
            int frameSize = HEADER_SIZE + frameLen + TRAILER_SIZE;
            if (frameSize > buffer.capacity()) {
                // frame can never fit into the buffer, skip this sync word and search again
                buffer.position(buffer.position() - HEADER_SIZE + 1);
                // A length up to 65535 gives at most 65541 bytes, more than the capacity. Resuming
                // one byte past the sync start avoids matching the same sync word again.
                continue;
            }
            // rewind to the first byte of sync word
            buffer.position(buffer.position() - HEADER_SIZE);
            if (buffer.remaining() < frameSize) {
                // buffer is not enough, need new incoming data
                buffer.reset();
                buffer.compact();
                return;
            }
            // let's clone the frame data
            byte[] packet = new byte[frameSize];
            // The packet holds the sync word, length field, payload and trailer.
            buffer.get(packet);
            emit(packet);
        }
    }

}
