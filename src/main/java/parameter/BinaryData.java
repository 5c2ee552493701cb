/*
 * Wraps a byte array, storing and returning the caller's array reference; compareTo returns 0 for
 * any argument.
 */
package parameter;

public class BinaryData implements Comparable<BinaryData> {

    public byte[] data;

    public BinaryData() {
    }

    public BinaryData(byte[] data) {
        this.data = data;
    }

    public byte[] getData() {
        return data;
    }

    public void setData(byte[] data) {
        this.data = data;
    }

    @Override
    public int compareTo(BinaryData o) {
        return 0;
    }
}
