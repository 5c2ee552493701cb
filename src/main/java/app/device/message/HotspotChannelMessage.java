/*
 * Wifi message for the hotspot channel setting: band id, channel mode and auto-channel flag, plus
 * a dual-band flag that is read back.
 */
package app.device.message;

import app.hotspot.message.HotspotChannelBody;
import com.dorratec.protocol.message.bl.wifi.hotspot.ChannelMode;

public class HotspotChannelMessage extends WifiMessage<HotspotChannelBody> {

    public HotspotChannelMessage() {
        super(new HotspotChannelBody());
    }

    public int getBandId() {
        // The band id is the body's channel field.
        return getBody().getChannel();
    }

    public ChannelMode getChannelMode() {
        return getBody().getChannelMode();
    }

    public boolean isAutoChannel() {
        return getBody().isAutoChannel();
    }

    public boolean isDualBand() {
        // Dual band is the body's enabled flag.
        return getBody().isEnabled();
    }

    public void setBandId(int bandId) {
        getBody().setChannel(bandId);
    }

    public void setChannelMode(ChannelMode mode) {
        getBody().setChannelMode(mode);
    }

    public void setAutoChannel(boolean autoChannel) {
        getBody().setAutoChannel(autoChannel);
    }
}
