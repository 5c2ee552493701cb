/*
 * Reads a hotspot channel list and the connection state from a ChannelListMessage body. The
 * enabled flag read and written here is the body's auto mode.
 */
package app.message;

import com.dorratec.protocol.message.bl.wifi.hotspot.Channel;
import com.dorratec.protocol.message.bl.wifi.hotspot.ChannelListMessage;
import java.util.List;

public class HotspotChannelListMessage extends WifiBaseMessage<ChannelListMessage> {

    public HotspotChannelListMessage() {
        super(new ChannelListMessage());
    }

    public boolean isConnected() {
        return getBody().isConnected();
    }

    public List<Channel> getChannels() {
        return getBody().getChannels();
    }

    public boolean isEnabled() {
        return getBody().isAutoMode();
    }

    public void setEnabled(boolean enabled) {
        getBody().setAutoMode(enabled);
    }
}
