/*
 * Reassembles a payload from numbered fixed-size parts that may arrive in any order. Part n is
 * copied to offset n * blockSize in a growable buffer, and the set of received part indices shows
 * when all expectedCount parts are present. count holds the assembled length, so toByteArray and
 * the string methods return only that prefix, and a count of zero marks an assembler holding
 * nothing. reset clears all state but keeps the buffer's capacity for reuse.
 */
package app.gallaren;


import androidx.annotation.Nullable;

import java.io.UnsupportedEncodingException;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

public class PartAssembler {
    public int count;
    public int blockSize = 1453;
    public byte[] buf;
    public int maxIndex;
    public Set<Integer> indices;

    public int expectedCount;
    public int lastLength;
    public static final int MAX_ARRAY_SIZE = Integer.MAX_VALUE - 8;

    public PartAssembler() {
        this(32);
    }

    @Nullable
    public byte[] peekHeader() {
        if (!indices.contains(0)) {
            return null;
        }
        int size = Math.min(buf.length, 10); // 前10字节足够判断
        byte[] header = new byte[size];
        System.arraycopy(buf, 0, header, 0, size);
        return header;
    }

    /**
     * Doubles the capacity, or jumps straight to minCapacity when doubling falls short: a 32-byte
     * buffer asked for 100 grows to 100, not 64. The comparisons use subtraction so an overflowed
     * doubling still counts as too small or too large.
     */
    public final void grow(int minCapacity) {
        int oldCapacity = buf.length;
        int newCapacity = oldCapacity << 1;
        if (newCapacity - minCapacity < 0) {
            newCapacity = minCapacity;
        }
        if (newCapacity - MAX_ARRAY_SIZE > 0) {
            newCapacity = hugeCapacity(minCapacity);
        }
        buf = Arrays.copyOf(buf, newCapacity);
    }

    public PartAssembler(int size) {
        if (size < 0) {
            throw new IllegalArgumentException((String.valueOf("Negative initial size: ") + size));
        }
        buf = new byte[size];
        indices = new HashSet<>();
    }

    public void reset() {
        count = 0;
        maxIndex = 0;
        lastLength = 0;
        indices.clear();
        expectedCount = 0;
        Arrays.fill(buf, (byte) 0);
    }

    /**
     * Only the first nonzero value sticks until reset; later calls are ignored, and a call with 0
     * leaves it open for the next call.
     */
    public void setExpectedCount(int expectedCount) {
        if (this.expectedCount != 0) {
            return;
        }
        this.expectedCount = expectedCount;
    }

    public final void ensureCapacity(int minCapacity) {
        if (minCapacity - buf.length > 0)
            grow(minCapacity);
    }

    public boolean isComplete() {
        return this.indices.size() == this.expectedCount;
    }

    public final int hugeCapacity(int minCapacity) {
        if (minCapacity < 0) {
            throw new OutOfMemoryError();
        }
        return (minCapacity > MAX_ARRAY_SIZE) ? Integer.MAX_VALUE : MAX_ARRAY_SIZE;
    }

    public void writePart(int packetIdx, byte[] b, int off, int len) {
        if (packetIdx < 0
                || off < 0
                || off > b.length
                || len < 0
                || (off + len - b.length > 0)
                || (this.expectedCount > 0 && packetIdx >= this.expectedCount)) {
            throw new IndexOutOfBoundsException();
        }
        // Computed in long so a large index times blockSize cannot wrap; capacity covers both the
        // end of this part and a full block for the highest index seen so far.
        long partEnd = (long) packetIdx * this.blockSize + len;
        long required = (long) (Math.max(packetIdx, this.maxIndex) + 1) * this.blockSize;
        long capacity = Math.max(partEnd, required);
        if (capacity > MAX_ARRAY_SIZE) {
            throw new IndexOutOfBoundsException();
        }
        this.maxIndex = Math.max(packetIdx, this.maxIndex);
        ensureCapacity((int) capacity);
        System.arraycopy(b, off, buf, (packetIdx * blockSize), len);
        if (len < this.blockSize) {
            lastLength = len;
        }
        // Length is every block up to the highest index, minus the shortfall of the last short
        // part: with blockSize 100, full parts 0 and 1 and a 40-byte part 2 give 3 * 100 - 60 =
        // 240.
        count = (this.maxIndex + 1) * this.blockSize - (lastLength == 0 ? 0 : Math.abs(this.blockSize - lastLength));
        indices.add(packetIdx);
    }

    public void setBlockSize(int blockSize) {
        this.blockSize = blockSize;
    }

    public int getCount() {
        return count;
    }

    public byte[] toByteArray() {
        return Arrays.copyOf(buf, count);
    }

    public String toStringWithCharset(String enc) throws UnsupportedEncodingException {
        return new String(buf, 0, count, enc);
    }

    public void writeBytes(int packetIdx, byte[] b) {
        this.writePart(packetIdx, b, 0, b.length);
    }

    @Override
    public String toString() {
        return new String(buf, 0, count);
    }
}
