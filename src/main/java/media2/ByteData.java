/*
 * Wraps a byte array by reference; both comparison methods always return 0, so all instances order
 * as equal.
 */
package media2;

public class ByteData implements Comparable<ByteData> {

    public byte[] data;

    public ByteData() {
    }

    public ByteData(byte[] data) {
        this.data = data;
    }

    public byte[] getData() {
        return data;
    }

    public void setData(byte[] data) {
        this.data = data;
    }

    public int compareWith(ByteData value) {
        return 0;
    }

    @Override
    public int compareTo( ByteData value) {
        return 0;
    }
}
