package link;

import com.dorratec.device.internal.TimeoutPolicy;

import org.junit.Test;

import messages.RegisterMessage;

/** The relay reaches the gimbal only through a connected target link. */
public class RelayLinkTest {

    @Test
    public void withoutATargetARequestFails() {
        RelayLink relay = RelayLink.getInstance();
        relay.setTarget(null);
        relay.connect();
        relay.request(new RegisterMessage(), TimeoutPolicy.DEFAULT)
                .test()
                .assertError(IllegalStateException.class);
        relay.disconnect();
    }
}
