package hotspotmessage;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** The camera's reply to "hotspot channel": header byte, enabled flag, channel mode and the channel as text. */
public class HotspotChannelMessageTest {

    @Test
    public void readsAnAutoChannelReplyAsAuto() {
        HotspotChannelMessage reply = new HotspotChannelMessage();
        // 0x29: Carena 3 (0x20) with code 9; an auto channel is sent as a lone NUL.
        assertTrue(reply.parseFrom(new byte[]{0x29, 1, 0, 0}));
        assertTrue(reply.isAutoChannel());
    }

    @Test
    public void leavesAReplyWithAnotherCode() {
        HotspotChannelMessage reply = new HotspotChannelMessage();
        // 0x26 is the hotspot name reply.
        assertFalse(reply.parseFrom(new byte[]{0x26, 2, 'c', 'a', 'm', 0}));
    }
}
