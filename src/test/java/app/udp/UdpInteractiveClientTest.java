/*
 * Checks that receive2 emits one Packet per datagram arriving on its port, each holding its own
 * bytes: the first value must still hold {1} after {2} has been received.
 */
package app.udp;

import static org.junit.Assert.assertArrayEquals;

import io.reactivex.observers.TestObserver;

import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import packet.Packet;

/** receive2 emits the datagrams that arrive on its port, as InteractiveManager subscribes to it. */
@RunWith(RobolectricTestRunner.class)
public class UdpInteractiveClientTest {

    @Test
    public void eachReceivedDatagramKeepsItsOwnData() throws Exception {
        int port;
        // Port 0 lets the system pick a free port, and the probe is closed so receive2 can bind
        // that port.
        try (DatagramSocket probe = new DatagramSocket(0)) {
            port = probe.getLocalPort();
        }
        // test() subscribes at once, which starts the receiving.
        TestObserver<Packet> observer = new UdpInteractiveClient().receive2(port, 0, -1, true).test();
        try (DatagramSocket sender = new DatagramSocket()) {
            InetAddress host = InetAddress.getLoopbackAddress();
            // The receiving socket is bound on an io thread: repeat the first datagram until it arrives.
            for (int i = 0; i < 100 && observer.valueCount() == 0; i++) {
                sender.send(new DatagramPacket(new byte[]{1}, 1, host, port));
                Thread.sleep(20);
            }
            // The first datagram may have been received several times, so the second one is
            // detected as any growth past this count and checked as the last value.
            int before = observer.valueCount();
            sender.send(new DatagramPacket(new byte[]{2}, 1, host, port));
            for (int i = 0; i < 100 && observer.valueCount() == before; i++) {
                Thread.sleep(20);
            }
        } finally {
            // In finally, so the subscription is disposed even if a send throws.
            observer.dispose();
        }
        assertArrayEquals(new byte[]{1}, observer.values().get(0).data);
        assertArrayEquals(new byte[]{2}, observer.values().get(observer.valueCount() - 1).data);
    }
}
