/*
 * Saves a chosen ProductInfo for type 1 through DeviceRepository.saveProduct and checks it in two
 * places: the repository's productsByType map, which must hold the same instance, and
 * ProductSupportCache's latest product id for that type.
 */
package com.dorratec.zyplay.app.data.source;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import com.dorratec.protocol.constants.Model;
import com.dorratec.zyplay.app.api.entity.ProductInfoEntity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.camera.data.ProductSupportCache;
import app.repository2.ProductInfoRepository;

/** The product chosen on the device tab is the one shown for its type from then on. */
@RunWith(RobolectricTestRunner.class)
public class DeviceRepositoryChoiceTest {

    @Test
    public void theChosenProductIsRememberedForItsType() {
        DeviceRepository repository = new DeviceRepository(ProductInfoRepository.getInstance());
        ProductInfoEntity.ProductInfo chosen = new ProductInfoEntity.ProductInfo(
                Model.CRANE2.getCode(), 1, 0, 0, 0, false, new Model[]{Model.CRANE2});

        repository.saveProduct(1, chosen);

        assertSame(chosen, repository.productsByType.get(1));
        assertEquals(Model.CRANE2.getCode(), ProductSupportCache.getLatestProductId(1));
    }
}
