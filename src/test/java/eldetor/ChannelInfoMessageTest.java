package eldetor;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.dorratec.protocol.message.bl.wifi.WifiDevice;

import org.junit.Test;

/** The camera's reply to "hotspot channel": header byte, enabled, mode and the channel text. */
public class ChannelInfoMessageTest {

    @Test
    public void refusesAReplyOfAnotherType() {
        HotspotEnableMessage other = new HotspotEnableMessage();
        other.setDevice(WifiDevice.CARENA3);
        ChannelInfoMessage reply = new ChannelInfoMessage();

        assertFalse(reply.parseFrom(new byte[]{other.toBytes()[0], 1, 2, '6', 0}));
        assertTrue(reply.isChannelUnset());
    }
}
