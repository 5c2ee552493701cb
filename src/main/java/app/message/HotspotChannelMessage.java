/*
 * Wraps a ChannelInfoMessage in a WifiBaseMessage; the channel and mode map directly to body
 * fields of the same name.
 */
package app.message;

import com.dorratec.protocol.message.bl.wifi.hotspot.ChannelMode;
import eldetor.ChannelInfoMessage;

public class HotspotChannelMessage extends WifiBaseMessage<ChannelInfoMessage> {

    public HotspotChannelMessage() {
        super(new ChannelInfoMessage());
    }

    public int getChannel() {
        return getBody().getChannel();
    }

    public ChannelMode getMode() {
        return getBody().getMode();
    }

    /**
     * isEnabled reports whether the body's channel is unset, while setEnabled writes the body's
     * enabled flag, which isSecure reads.
     */
    public boolean isEnabled() {
        return getBody().isChannelUnset();
    }

    public boolean isSecure() {
        return getBody().isEnabled();
    }

    public void setChannel(int channel) {
        getBody().setChannel(channel);
    }

    public void setMode(ChannelMode mode) {
        getBody().setMode(mode);
    }

    public void setEnabled(boolean enabled) {
        getBody().setEnabled(enabled);
    }
}
