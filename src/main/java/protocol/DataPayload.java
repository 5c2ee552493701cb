/*
 * Carries a page number followed by raw data bytes. When sending, the page becomes two bytes
 * placed before the data. When receiving, only the page is read, and data keeps its current
 * contents.
 */
package protocol;

import packet.FlagBase;
import util.ArrayUtils;
import util.ByteUtils;

public class DataPayload extends FlagBase {

    private short page;
    private byte[] data = new byte[0];

    @Override
    public byte[] toBytes() {
        // For example, page 3 with 4 data bytes gives 6 bytes; isValid() is passed to ByteUtils
        // the same way in parseFrom.
        byte[] pageBytes = ByteUtils.shortToBytes(page, isValid());
        return ArrayUtils.concat(pageBytes, data);
    }

    @Override
    public boolean parseFrom(byte[] realData) {
        // Input shorter than two bytes returns false and leaves the page unchanged.
        if (realData.length >= 2) {
            page = ByteUtils.bytesToShort(realData[0], realData[1], isValid());
            return true;
        }
        return false;
    }

    @Override
    public void clear() {
        page = 0;
        data = new byte[0];
    }

    public byte[] getData() {
        return data;
    }

    public short getPage() {
        return page;
    }

    public void setData(byte[] data) {

        this.data = data;
    }

    public void setPage(short page) {

        this.page = page;
    }
}
