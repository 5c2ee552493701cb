/*
 * Wifi message reporting the hotspot channels, whether the hotspot is on, and whether all channels
 * or a fixed one is used.
 */
package app.device.message;

import com.dorratec.protocol.message.bl.wifi.hotspot.Channel;
import com.dorratec.protocol.message.bl.wifi.hotspot.HotspotChannelsBody;

import java.util.List;

public class HotspotChannelListMessage extends WifiMessage<HotspotChannelsBody> {

    public HotspotChannelListMessage() {
        super(new HotspotChannelsBody());
    }

    public boolean isHotspotOn() {
        return getBody().isEnabled();
    }

    public List<Channel> getChannels() {
        return getBody().getChannels();
    }

    public boolean isFixedChannel() {
        // Inverse of the all-channels flag, so after setAutoChannel(true) this returns false.
        return !getBody().isAllChannels();
    }

    public void setAutoChannel(boolean autoChannel) {
        getBody().setAllChannels(autoChannel);
    }
}
