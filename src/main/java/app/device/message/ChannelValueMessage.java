/*
 * Wifi message that reuses an axis-angle body: the limit travels in angle X and the count in angle
 * Y.
 */
package app.device.message;

import app.calibration.AxisAngleMessage;

public class ChannelValueMessage extends WifiMessage<AxisAngleMessage> {

    public ChannelValueMessage() {
        super(new AxisAngleMessage(0));
    }

    public int getLimit() {
        return getBody().getAngleX();
    }

    public int getCount() {
        return getBody().getAngleY();
    }

    /**
     * Returns this so that setLimit and setCount can be chained.
     */
    public ChannelValueMessage setLimit(int limit) {
        getBody().setAngleX(limit);
        return this;
    }

    public ChannelValueMessage setCount(int count) {
        getBody().setAngleY(count);
        return this;
    }
}
