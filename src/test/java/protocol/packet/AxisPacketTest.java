/*
 * Round-trips an Axis through AxisPacket.toBytes and parseFrom and checks that pitch, roll and yaw
 * do not trade places.
 */
package protocol.packet;

import static org.junit.Assert.assertEquals;

import com.dorratec.protocol.utils.Axis;

import org.junit.Test;

public class AxisPacketTest {

    @Test
    public void parsedAnglesComeBackInTheirOwnSlots() {
        AxisPacket sent = new AxisPacket();
        Axis axis = new Axis(10F, 20F, 30F);
        // The duration is set but not checked after parsing.
        axis.duration = 1500;
        sent.setAxis(axis);

        AxisPacket received = new AxisPacket();
        received.parseFrom(sent.toBytes());

        // Each angle must come back in its own slot within 0.001.
        assertEquals(10F, received.getAxis().pitch, 0.001F);
        assertEquals(20F, received.getAxis().roll, 0.001F);
        assertEquals(30F, received.getAxis().yaw, 0.001F);
    }
}
