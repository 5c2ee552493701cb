/*
 * Wifi message whose integer values are the channel array of its body.
 */
package app.device.message;

import app.hotspot.message.ChannelArrayBody;

public class IntArrayMessage extends WifiMessage<ChannelArrayBody> {

    public IntArrayMessage() {
        super(new ChannelArrayBody());
    }

    public int[] getValues() {
        return getBody().getChannels();
    }
}
