/*
 * A Function that maps a Product to the result of BleDeviceListDialogFragment.productModelStream2,
 * typed as Object. The int constructor ignores its argument.
 */
package app.device;

import com.dorratec.zyplay.app.data.source.Product;
import com.dorratec.zyplay.app.device.BleDeviceListDialogFragment;

import java.util.function.Function;

public final class ProductNameMapper implements Function<Product, Object> {
    public ProductNameMapper() {
    }

    public ProductNameMapper(int i) {
    }

    @Override
    public Object apply(Product product) {
        return BleDeviceListDialogFragment.productModelStream2(product);
    }
}
