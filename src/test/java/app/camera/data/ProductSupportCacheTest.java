/*
 * Checks the ordering rule in the static ProductSupportCache. A list given to updateCache is kept
 * even when cacheProducts supplies another one afterwards. A list given only to cacheProducts is
 * what the enable and disable lists show. In these cases an entry with the last constructor
 * argument 1 lands in the enable list and one with 0 lands in the disable list.
 */
package app.camera.data;

import static org.junit.Assert.assertEquals;

import com.dorratec.zyplay.app.api.entity.ProduceSupportEntity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The splash's product-support list: the server's answer wins over the bundled file, whichever arrives first. */
@RunWith(RobolectricTestRunner.class)
public class ProductSupportCacheTest {

    /**
     * ProduceSupportData is an inner class, so it needs an enclosing ProduceSupportEntity, which
     * is made here with an empty list. The result is a one-entry mutable list.
     */
    private static List<ProduceSupportEntity.ProduceSupportData> list(int seriCode, int appOn) {
        ProduceSupportEntity entity = new ProduceSupportEntity(new ArrayList<>());
        return new ArrayList<>(Arrays.asList(entity.new ProduceSupportData(1, "t", "c", seriCode, "0x1", appOn)));
    }

    @Test
    public void bundledListDoesNotReplaceTheServersAnswer() {
        ProductSupportCache.updateCache(list(7, 1));
        ProductSupportCache.cacheProducts(list(9, 0));

        assertEquals(1, ProductSupportCache.getEnableSupportList().size());
        assertEquals(7, ProductSupportCache.getEnableSupportList().get(0).getSeriCode());
        assertEquals(0, ProductSupportCache.getDisableSupportList().size());
    }

    @Test
    public void bundledListIsUsedUntilTheServerAnswers() {
        ProductSupportCache.cacheProducts(list(9, 0));

        assertEquals(0, ProductSupportCache.getEnableSupportList().size());
        assertEquals(9, ProductSupportCache.getDisableSupportList().get(0).getSeriCode());
        // A list cached only through cacheProducts still gives no products for "en".
        assertEquals(0, ProductSupportCache.getCachedProducts("en").size());
    }
}
