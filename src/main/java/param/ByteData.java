/*
 * Holds a byte array behind a getter and a setter. compareTo returns 0 for any pair of instances.
 */
package param;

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

    @Override
    public int compareTo(ByteData o) {
        return 0;
    }
}
