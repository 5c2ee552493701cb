/*
 * A synchronized FIFO byte buffer: append adds bytes at the end, and take removes up to len bytes
 * from the front while the rest stay queued.
 */
package app.net;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Arrays;

public class ByteQueue {
    public final ByteArrayOutputStream buffer = new ByteArrayOutputStream();

    /**
     * Drains the whole buffer, then re-appends the tail. With 10 bytes queued, take(4) returns
     * bytes 0-3 and leaves 6 queued.
     */
    public synchronized byte[] take(int len) {
        byte[] array = buffer.toByteArray();
        buffer.reset();
        if (array.length <= len) {
            return array;
        }
        byte[] subArray = Arrays.copyOf(array, len);
        byte[] remaining = Arrays.copyOfRange(array, len, array.length);
        append(remaining);
        return subArray;
    }

    public boolean isEmpty() {
        return size() <= 0;
    }

    public synchronized void append(byte[] data) {
        try {
            buffer.write(data);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public int size() {
        return buffer.size();
    }
}
