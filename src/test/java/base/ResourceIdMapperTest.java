/*
 * Checks the static ResourceIdMapper table: an unknown id maps to 0, a registered pair maps to its
 * replacement, and registering 0 removes the entry.
 */
package base;

import static org.junit.Assert.assertEquals;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A skin's replacement ids: 0 means the resource is not replaced. */
@RunWith(RobolectricTestRunner.class)
public class ResourceIdMapperTest {

    @After
    public void tearDown() {
        // The table is static, so clearing it keeps entries from reaching other tests.
        ResourceIdMapper.clear();
    }

    @Test
    public void registeredIdsMapAndZeroRemoves() {
        assertEquals(0, ResourceIdMapper.map(0x7f010001));
        ResourceIdMapper.register(0x7f010001, 0x7f020002);
        assertEquals(0x7f020002, ResourceIdMapper.map(0x7f010001));
        ResourceIdMapper.register(0x7f010001, 0);
        assertEquals(0, ResourceIdMapper.map(0x7f010001));
    }
}
