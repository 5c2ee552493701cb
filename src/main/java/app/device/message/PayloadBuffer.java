/*
 * Contract for a byte-backed payload with a count, an index and parsing from raw bytes.
 */
package app.device.message;

public interface PayloadBuffer {

    byte [] getData();

    void setCount(int count);

    int  getCount();

    void clear();

    void setIndex(int i);

    int getIndex();

    public boolean parseFrom(byte[] data);
}
