/*
 * Wifi message that sends an index, set through the chainable setIndex, and reads back the index
 * and its string value.
 */
package app.device.message;

import app.wifidevice.message.IndexValueBody;

public class IndexValueMessage extends WifiMessage<IndexValueBody> {

    public IndexValueMessage() {
        super(new IndexValueBody());
    }

    public int getIndex() {
        return getBody().getIndex();
    }

    public String getValue() {
        return getBody().getValue();
    }

    public IndexValueMessage setIndex(int index) {
        getBody().setIndex(index);
        return this;
    }
}
