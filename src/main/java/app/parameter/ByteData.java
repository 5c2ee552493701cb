/*
 * Wraps a byte array given by constructor or setter. Its raw Comparable compareTo casts the
 * argument to ByteData, so an object of another type throws ClassCastException.
 */
package app.parameter;

public class ByteData implements Comparable{
    public byte[] data;

    public ByteData() {
    }

    public ByteData(byte[] data) {
        this.data = data;
    }

    public ByteData(int ignored) {
    }

    public byte[] getData() {
        return data;
    }
    public void setData(byte[] data) {
        this.data = data;
    }
    @Override
    public int compareTo(Object o) {
        ByteData other = (ByteData) o;
        return 0;
    }

    public int compareData(ByteData o){

        return  0;
    }
}
