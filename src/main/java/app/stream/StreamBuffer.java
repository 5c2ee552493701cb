/*
 * Base class for stream framers. feed appends bytes, flips the buffer to read mode and calls the
 * subclass parse, which loops on ensureData and ensureAvailable and hands each complete frame to
 * emit. When either check fails, it returns the buffer to append mode with the unread bytes at the
 * front, and the next feed relies on that.
 */
package app.stream;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * 字节流缓存区，用来将任意长度的输入数据流划分为若干（可能变长的）帧。
 */
public abstract class StreamBuffer {

    public final ByteBuffer buffer;
    public FrameListener downstream;

    /**
     * 创建一个字节流缓存区
     *
     * @param size 缓冲区的最大容量（字节数）
     */
    public StreamBuffer(int size, ByteOrder order) {
        buffer = ByteBuffer.allocate(size);
        buffer.order(order);
    }

    /**
     * 向字节流读取器中，送入待解析的数据，必须按照协议顺序送入，不允许有间隔或乱序。
     *
     * @param data 输入的数据
     */
    public void feed(byte[] data) {
        final int capacity = buffer.capacity();
        buffer.limit(capacity);
        // put throws BufferOverflowException when the data exceeds the space left after the
        // retained bytes.
        buffer.put(data);

        buffer.flip();

        parse();
    }

    /**
     * 设置下游监听者，即当完整的一帧数据被解析后，通知该帧的监听者。
     *
     * @param listener 帧监听者
     */
    public void setDownstream(FrameListener listener) {
        this.downstream = listener;
    }

    /**
     * 解析缓存区中的数据，并执行分帧操作。
     */
    public abstract void parse();

    /**
     * 分帧触发
     */
    public final void emit(byte[] frameData) {
        if (downstream != null) {
            downstream.onFrame(frameData);
        }
    }

    /**
     * 确保输出缓存区中有数据，当前缓冲区无数据，则 compact buffer
     * @return 是否输出缓存有数据
     */
    public final boolean ensureData() {
        if (!buffer.hasRemaining()) {
            buffer.compact();
            buffer.clear();
            return false;
        }
        return true;
    }

    /**
     * 确保输出缓存中拥有指定大小的剩余数据。
     * @param size 指定的字节数
     * @return 是否有指定大小的剩余数据
     */
    public final boolean ensureAvailable(int size) {
        if (buffer.remaining() < size) {
            // Example with 4-byte frames: feeding 10 bytes emits two frames and leaves 2 bytes.
            // compact moves those 2 bytes to index 0 with position 2, so the next feed appends
            // after them.
            final int oldPosition = buffer.remaining();
            buffer.compact();
            buffer.position(oldPosition);
            buffer.limit(oldPosition);
            return false;
        }
        return true;
    }

    /**
     * 字节流解析器的帧监听者。
     * <p>当字节解析器成功解析一帧数据后，则触发 {@link FrameListener#onFrame(byte[])}。</p>
     */
    public interface FrameListener {
        void onFrame(byte[] data);
    }

}
