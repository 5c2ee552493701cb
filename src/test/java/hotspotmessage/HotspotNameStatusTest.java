package hotspotmessage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.dorratec.protocol.message.bl.wifi.WifiDevice;
import com.dorratec.protocol.message.bl.wifi.hotspot.HotspotStatus;

import org.junit.Test;

/** The camera's reply to "hotspot name": header byte, status byte, the name and a NUL. */
public class HotspotNameStatusTest {

    @Test
    public void readsTheHotspotNameReply() {
        HotspotNameStatus reply = new HotspotNameStatus();
        // 0x26: Carena 3 (0x20) with code 6; status 2 is enabled.
        assertTrue(reply.parseFrom(new byte[]{0x26, 2, 'c', 'a', 'm', 0}));
        assertEquals(WifiDevice.CARENA3, reply.getDevice());
        assertEquals(HotspotStatus.ENABLE, reply.getStatus());
        assertEquals("cam", reply.getName());
    }

    @Test
    public void leavesAReplyWithAnotherCode() {
        HotspotNameStatus reply = new HotspotNameStatus();
        assertFalse(reply.parseFrom(new byte[]{0x27, 2, 'c', 'a', 'm', 0}));
        assertNull(reply.getName());
    }
}
