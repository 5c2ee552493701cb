/*
 * A byte buffer guarded by its own lock: append adds bytes to the end, and drain takes up to a
 * given count from the front and keeps the rest.
 */
package ble.device;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Arrays;

public class ByteAccumulator {

    private final ByteArrayOutputStream buffer = new ByteArrayOutputStream();

    /**
     * Example: with 10 bytes buffered, drain(4) returns the first 4 and appends the other 6 back,
     * while drain(20) returns all 10 and leaves the buffer empty.
     */
    public synchronized byte[] drain(int value) {
        byte[] result = buffer.toByteArray();
        buffer.reset();
        int needed = value;
        if(result.length > needed) {
            byte[] drained = Arrays.copyOf(result, needed);
            byte[] tail = Arrays.copyOfRange(result, needed, result.length);
            append(tail);
            return drained;
        }
        return result;
    }

    /**
     * 是否没有缓存数据
     * */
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
