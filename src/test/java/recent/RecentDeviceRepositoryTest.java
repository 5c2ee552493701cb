/*
 * Tests the shared RecentDeviceRepository's list of gimbal addresses: adding an address again
 * moves it to the end, and empty or null addresses are not added.
 */
package recent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.Collections;

/** The gimbals connected before: newest address last, each once, kept across calls. */
@RunWith(RobolectricTestRunner.class)
public class RecentDeviceRepositoryTest {
    /**
     * The repository instance is shared, so its list carries over between tests.
     */
    private final RecentDeviceRepository repository = RecentDeviceRepository.InstanceHolder.getInstance();

    @Before
    public void empty() {
        // Saving an empty list clears what earlier tests stored.
        repository.saveMacAddresses(Collections.emptyList());
    }

    @Test
    public void aReconnectedGimbalMovesToTheEnd() {
        repository.addMacAddress("AA:00");
        repository.addMacAddress("BB:00");
        repository.addMacAddress("AA:00");
        // AA:00 is added a second time, so it is moved to the end rather than listed twice.
        assertEquals(Arrays.asList("BB:00", "AA:00"), repository.getMacAddresses());
    }

    @Test
    public void anEmptyAddressIsNotKept() {
        repository.addMacAddress("");
        repository.addMacAddress(null);
        // Both the empty string and null leave the list empty.
        assertTrue(repository.getMacAddresses().isEmpty());
    }
}
