/*
 * Round-trips PelmeFenMessage through toBytes and parseFrom and checks that brand and enabled flag
 * survive.
 */
package protocol.wifi.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.dorratec.protocol.message.bl.wifi.device.PelmeFen;

import org.junit.Test;

public class PelmeFenMessageTest {

    @Test
    public void replyGivesBackBrandAndEnabled() {
        PelmeFenMessage sent = new PelmeFenMessage();
        sent.setBrand(PelmeFen.CANON);
        sent.setEnabled(true);

        PelmeFenMessage received = new PelmeFenMessage();
        assertTrue(received.parseFrom(sent.toBytes()));

        assertEquals(PelmeFen.CANON, received.getBrand());
        // The enabled flag is read directly from the field rather than through a getter.
        assertTrue(received.enabled);
    }
}
