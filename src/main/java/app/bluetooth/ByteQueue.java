/*
 * Buffers bytes in arrival order: append adds them at the end, and takeUpTo removes a chunk from
 * the front and requeues the rest.
 */
package app.bluetooth;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Arrays;

public class ByteQueue {
    public final ByteArrayOutputStream buffer = new ByteArrayOutputStream();

    /** Removes and returns at most {@code size} bytes; the remainder stays queued. */
    public synchronized byte[] takeUpTo(int size) {
        final byte[] all = buffer.toByteArray();
        buffer.reset();
        // A size of zero returns an empty array and leaves every byte queued.
        if (all.length <= size) {
            return all;
        }

        final byte[] result = Arrays.copyOf(all, size);
        // Re-appending the tail works because the buffer was just reset. For example, with 10
        // bytes queued and size 4, bytes 0–3 are returned and 6 bytes stay queued.
        append(Arrays.copyOfRange(all, size, all.length));
        return result;
    }

    public synchronized void append(byte[] data) {
        try {
            buffer.write(data);
        } catch (IOException e) {
            // On a write failure the stack trace is printed, the data is dropped and the caller is
            // not told.
            e.printStackTrace();
        }
    }

    public boolean isEmpty() {
        return size() <= 0;
    }

    public int size() {
        return buffer.size();
    }
}
