/*
 * Checks that CommandRouter cuts a byte stream into whole frames. Two encoded register messages
 * arrive in three pieces: a lone zero byte, the first four bytes of one message, then the rest of
 * it joined to all of the second. The listener must receive exactly the two original frames, in
 * order.
 */
package routing;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import messages.RegisterMessage;

/** Notifications are cut into whole frames, however they are split or joined. */
public class CommandRouterTest {

    @Test
    public void joinsSplitFramesAndSplitsJoinedOnes() {
        RegisterMessage first = new RegisterMessage();
        first.setCode(1);
        RegisterMessage second = new RegisterMessage();
        second.setCode(2);
        byte[] a = first.toBytes();
        byte[] b = second.toBytes();
        List<byte[]> frames = new ArrayList<>();
        CommandRouter router = new CommandRouter();
        router.setListener(frames::add);

        // The lone zero byte comes before any frame, and it must neither surface as a frame of its
        // own nor end up inside the first one.
        router.receive(new byte[]{0x00});
        router.receive(Arrays.copyOf(a, 4));
        // rest holds a from index 4 onward, followed by all of b, so a single receive call spans
        // the boundary between the two frames.
        byte[] rest = new byte[a.length - 4 + b.length];
        System.arraycopy(a, 4, rest, 0, a.length - 4);
        System.arraycopy(b, 0, rest, a.length - 4, b.length);
        router.receive(rest);

        assertEquals(2, frames.size());
        assertArrayEquals(a, frames.get(0));
        assertArrayEquals(b, frames.get(1));
    }
}
